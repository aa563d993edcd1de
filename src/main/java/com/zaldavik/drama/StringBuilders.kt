package com.zaldavik.drama

/** StringBuilder helpers of the generated-style toString and log methods. */
object StringBuilders {
    @JvmStatic
    fun create(start: String?): StringBuilder = StringBuilder(start.toString())

    /** [builder] with [value] and then [suffix] appended. */
    @JvmStatic
    fun appendTail(value: String?, suffix: String, builder: StringBuilder): String =
        builder.append(value).append(suffix).toString()

    /** A builder of [first], [second], [third], then [value] and [fourth]: a message with [value] near its end. */
    @JvmStatic
    fun startWith(value: Any?, first: String, second: Any?, third: String, fourth: String): StringBuilder =
        StringBuilder(first).append(second).append(third).append(value).append(fourth)
}
