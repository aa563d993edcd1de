package com.zaldavik.drama

/** Names, each with a changeable list of text values, as headers and query parameters are built. */
interface MutableMultiMap {
    fun entries(): Set<Map.Entry<String, List<String>>>

    fun names(): Set<String>

    /** The values of [name], or null when it has none. */
    fun getAll(name: String): List<String>?

    fun appendAll(name: String, values: Iterable<String>)

    fun valuesFor(name: String): List<String>? = getAll(name)

    fun putValues(name: String, values: Iterable<String>) = appendAll(name, values)
}
