package com.zaldavik.drama

// A field handed to a FieldFilter.
interface FieldInfo
