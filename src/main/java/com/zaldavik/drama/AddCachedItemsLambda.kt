/*
 * Asks the cache manager's request handler for a load result for one summary, and appends any list
 * payload it returns to the shared recommendation list.
 */
package com.zaldavik.drama

internal class AddCachedItemsLambda(
    private val summary: DramaSummary
) {
    suspend operator fun invoke() {
        val loaded = DramaCacheManager.requestHandler.requestAd(summary, false) as LoadResult?
        loaded?.also { r1 ->
            @Suppress("UNCHECKED_CAST")
            (ListUnwrapper.extractPayload(r1) as List<DramaSummary>?)?.let { typed ->
                DramaCacheManager.recommendList.addAll(typed)
            }
        }
    }
}
