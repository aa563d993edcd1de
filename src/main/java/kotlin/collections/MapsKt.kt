@file:JvmName("MapHelpersKt")

package kotlin.collections

import yads.wx2
import java.util.SortedMap


fun z2Z5z(key: String, map: Map<String, Any?>): Map<String, Any?> =
	map.minus(key)

fun LinkedHashMap<String, Any?>.z2z5Z(pairs: Array<Pair<String, Any?>>) {
	putAll(pairs)
}

// Returns the value for the key, the map's own default if it has one, or throws NoSuchElementException for a missing key.
fun z2zz(key: String, map: Map<String, Any?>): Any? =
	map.getValue(key)

fun <K : Comparable<K>, V> LinkedHashMap<K, V>.zZ5Z2(): SortedMap<K, V> =
	toSortedMap()

/**
 * The default applies only through getValue; get still returns null for missing keys.
 */
fun LinkedHashMap<Any?, Any?>.zZ5Z5(defaultValue: (Any?) -> Any?): Map<Any?, Any?> =
	withDefault(defaultValue)
