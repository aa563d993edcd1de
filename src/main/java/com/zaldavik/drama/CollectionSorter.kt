package com.zaldavik.drama

import com.google.gson.Gson

/** The app's Gson, JSON text of settings maps and lists, and the sorting of language codes. */
object CollectionSorter {
    private val gson: Gson = Gson()

    @JvmStatic
    fun gson(): Gson = gson

    @JvmStatic
    fun getGson(): Gson = gson

    /** The JSON text of [value]. */
    @JvmStatic
    fun indexOpen(value: Any?): String = gson.toJson(value)

    /** Sorts [items] in their natural order. */
    @JvmStatic
    fun <T : Comparable<T>> sort(items: MutableList<T>) {
        items.sort()
    }
}
