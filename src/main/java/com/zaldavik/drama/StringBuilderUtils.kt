package com.zaldavik.drama

/** StringBuilder helpers of the session report. */
object StringBuilderUtils {
    @JvmStatic
    fun newBuilder(start: String?): StringBuilder = StringBuilder(start.toString())

    /** [builder] with [value] and then [suffix] appended. */
    @JvmStatic
    fun appendAndBuild(value: String?, suffix: String, builder: StringBuilder): String =
        builder.append(value).append(suffix).toString()
}
