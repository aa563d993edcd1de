/*
 * Holds named values and iterates over them as key/value pairs; EMPTY is a shared instance
 * wrapping an empty map.
 */
package com.zaldavik.drama

data class Parameters(
    val entries: Map<String, Any?>,
): Iterable<Pair<String, Any?>> {
    /**
     * Copies the entries into a list of pairs first, so each iterator walks a snapshot taken when
     * iterator() is called.
     */
    override fun iterator(): Iterator<Pair<String, Any?>> {
        return entries
            .map {
                it.key to it.value
            }
            .iterator()
    }

    companion object {
        @JvmField
        val EMPTY: Parameters = Parameters(emptyMap())
    }
}
