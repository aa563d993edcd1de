package com.zaldavik.drama

/** The frames of an error as text lines, for the crash report. */
object StackTraces {
    @JvmField
    val lineSeparator: String = System.lineSeparator()

    @JvmStatic
    fun stackLines(error: Throwable): ArrayList<String> {
        val lines = ArrayList<String>()
        for (frame in error.stackTrace) {
            lines.add("\tat $frame")
        }
        return lines
    }
}
