package com.zaldavik.drama

/** Text helpers of the image loader's mappers. */
object StringUtil {
    /** [prefix] followed by [value]. */
    @JvmStatic
    fun prefixed(value: Any?, prefix: String): String = prefix + value
}
