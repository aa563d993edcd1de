/*
 * Fetches the first page of dramas and, when asked, splits it: the first nine go to one observer,
 * the whole page to another, and the rest is returned.
 */
package com.zaldavik.drama

import kotlinx.coroutines.Job

class CallbackHolder : DramaRequester() {
    @JvmField
    var job: Job? = null

    /** The insert adapter [ActionHandler2] 13 writes its rows with; none is set in the tree. */
    @JvmField
    var writer: Any? = null

    suspend fun loadPages(
        shouldSplit: Boolean,
        mainPageCallback: ResultObserver,
        noSplitCallback: ResultObserver
    ): LoadResult? {
        val rawResult = fetchAndNotify(2)
        val firstPageDramas = rawResult.extractPayload() ?: emptyList()
        
        if (firstPageDramas.isNotEmpty() && shouldSplit) {
            val isRecommendation = rawResult.hasContent
            
            // 前9条立即回调
            val mainData = firstPageDramas.take(9)
            mainPageCallback(mainData)

            // With 20 dramas, 9 go out above and these 11 are returned; with 5, this list is
            // empty.
            val remainingData = firstPageDramas.drop(9)

            Diagnostics.prepare()
            val mainPageIds = mainData.map { it.sourceId }.toString()
            val lastPageIds = remainingData.map { it.sourceId }.toString()
            
            // This observer receives the full page, including the nine already sent.
            noSplitCallback(firstPageDramas)
            
            mainData.isEmpty()
            
            // 剩余部分留给后续页
            return TaggedValue2(remainingData.toMutableList(), isRecommendation)
       }
        
        // If the page is empty or shouldSplit is false, neither observer is called and the fetched
        // result is returned unchanged.
        return rawResult
    }

}
