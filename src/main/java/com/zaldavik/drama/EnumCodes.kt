package com.zaldavik.drama

/** Hash codes of the int-coded options of an image request. */
object EnumCodes {
    @JvmStatic
    fun hashCodeOf(code: Int): Int = code.hashCode()
}
