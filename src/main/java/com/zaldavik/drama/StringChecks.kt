package com.zaldavik.drama

/** Null-safe string tests of the crash collector. */
object StringChecks {
    @JvmStatic
    fun isEmpty(s: CharSequence?): Boolean = s == null || s.length == 0
}
