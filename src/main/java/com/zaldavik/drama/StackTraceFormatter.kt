package com.zaldavik.drama

import org.json.JSONArray

/** Writes a thread's stack as the JSON array of its frames, as the ANR and crash reports carry it. */
object StackTraceFormatter {
    @JvmStatic
    fun format(stack: Array<StackTraceElement>): String {
        val frames = JSONArray()
        for (element in stack) {
            frames.put(element.toString())
        }
        return frames.toString()
    }

    /** The stack of the live thread named [name], written as [format] writes it; "" when no thread has that name. */
    @JvmStatic
    fun dumpThread(name: String?): String {
        for ((thread, stack) in Thread.getAllStackTraces()) {
            if (thread.name == name) return format(stack)
        }
        return ""
    }
}
