/*
 * Loads drama summaries through Collector; a null load result or payload gives an empty list.
 */
package com.zaldavik.drama

@Suppress("UNCHECKED_CAST")
suspend fun loadListCoroutine(): List<DramaSummary> {
    return Collector()
        .load()
        ?.let { ListUnwrapper.extractPayload(it) as List<DramaSummary>? }
        ?: emptyList()
}
