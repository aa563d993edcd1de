package com.zaldavik.drama

/** Ends the toString builders of the command classes. */
object BuilderUtil {
    /** Appends [value] and then [suffix] to [builder] and returns the text. */
    @JvmStatic
    fun appendWithSuffix(builder: StringBuilder, value: Any?, suffix: Char): String =
        builder.append(value).append(suffix).toString()
}
