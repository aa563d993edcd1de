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
}
