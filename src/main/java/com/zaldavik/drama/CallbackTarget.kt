package com.zaldavik.drama

/** The ad monitor's target of a view or web view event, handed to BaseAction's target hooks. */
class CallbackTarget
