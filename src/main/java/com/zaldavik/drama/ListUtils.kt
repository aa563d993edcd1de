package com.zaldavik.drama

import java.util.Collections

/** List helpers of the HTTP client and of the feeds. */
object ListUtils {
    /** An unmodifiable list of [elements]. */
    @JvmStatic
    fun <T> immutableListOf(vararg elements: T): List<T> = Collections.unmodifiableList(elements.toList())

    /** The element [index] places from the end of [list], 1 being the last. */
    @JvmStatic
    fun <T> fromEnd(index: Int, list: List<T>): T = list[list.size - index]

    /** The items of [first] and [second] taken in turn; the longer list's rest comes last. */
    @JvmStatic
    fun <T> merge(first: List<T>, second: List<T>): List<T> {
        val merged = ArrayList<T>(first.size + second.size)
        val shared = minOf(first.size, second.size)
        for (i in 0 until shared) {
            merged.add(first[i])
            merged.add(second[i])
        }
        merged.addAll(first.subList(shared, first.size))
        merged.addAll(second.subList(shared, second.size))
        return merged
    }
}
