package com.zaldavik.drama

/** Names, each with a list of text values (headers, parameters); names match without regard to case. */
interface MultiValueMap {
    fun isReadOnly(): Boolean

    fun entries(): Set<Map.Entry<String, List<String>>>

    /** The first value of [key], or null. */
    operator fun get(key: String): String?

    val isEmpty: Boolean

    fun forEach(function: (key: String, values: List<String>) -> Unit)
}
