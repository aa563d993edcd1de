package com.zaldavik.drama

/** Ends a generated-style toString: appends the last value and the closing character. */
object TextHelper {
    @JvmStatic
    fun appendClosing(builder: StringBuilder, value: Any?, end: Char): String = HashUtil.appendAndBuild(builder, value, end)
}
