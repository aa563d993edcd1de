package com.zaldavik.drama

/** A table of hidden strings (StartupState's pid file name). Holds no table: a hidden value is given back as it is. */
object StringTable {
    @JvmStatic
    fun lookup(value: String): String = value
}
