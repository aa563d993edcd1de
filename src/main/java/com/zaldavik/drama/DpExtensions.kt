package com.zaldavik.drama

/** This many dp in pixels of the screen. */
val Int.dp: Int
    get() = DimensionUtils.dp(this)
