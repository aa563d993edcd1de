package com.zaldavik.drama

/** The string resource in the app's current language. */
fun Int.toLocalString(): String = getFormattedString(this)
