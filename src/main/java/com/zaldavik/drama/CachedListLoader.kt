/*
 * Replaces DramaCacheManager.typedList with the repository's payload for this summary; a null
 * result or a null payload leaves the old list in place.
 */
package com.zaldavik.drama

class CachedListLoader(private val source: DramaSummary) {

    suspend fun load() {
        DramaCacheManager.repository.requestAd(source, true)?.let { result ->
            result.extractPayload()?.let { items ->
                DramaCacheManager.typedList.clear()
                DramaCacheManager.typedList.addAll(items)
            }
        }
    }
}
