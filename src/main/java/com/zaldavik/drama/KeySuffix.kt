package com.zaldavik.drama

/** The suffix of a hidden preference key (ConfigValueProvider kind 5): hidden like the key, so none is given here. */
object KeySuffix {
    @JvmStatic
    fun value(): String = ""
}
