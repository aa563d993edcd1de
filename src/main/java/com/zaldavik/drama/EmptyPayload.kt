package com.zaldavik.drama

class EmptyPayload protected constructor() : ItemViewHolder2(null)
