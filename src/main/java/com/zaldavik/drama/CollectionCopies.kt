package com.zaldavik.drama

/** Copies of config collections, so that a copied config shares no mutable state with the first. */
object CollectionCopies {
    @JvmStatic
    fun <T> copyList(list: List<T>): List<T> = ArrayList(list)

    /** A new map with the same keys in the same order, each value passed through [copy]. */
    @JvmStatic
    fun <K, V> copyMap(map: Map<K, V>, copy: (V) -> V): Map<K, V> =
        map.mapValuesTo(LinkedHashMap(map.size)) { copy(it.value) }
}
