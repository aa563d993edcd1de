package com.zaldavik.drama

/** Ends a generated-style toString with a number value and the closing character. */
object LongAppendHelper {
    @JvmStatic
    fun finishWith(builder: StringBuilder, value: Long, end: Char): String = HashUtil.appendAndBuild(builder, value, end)
}
