package com.zaldavik.drama

/** StringBuilder helpers of the generated-style toString and log methods. */
object StringBuilders {
    @JvmStatic
    fun create(start: String?): StringBuilder = StringBuilder(start.toString())

    /** [builder] with [value] and then [suffix] appended. */
    @JvmStatic
    fun appendTail(value: String?, suffix: String, builder: StringBuilder): String =
        builder.append(value).append(suffix).toString()
}
