/*
 * Sends a request for the given page index with the resolved language and the source's cache key,
 * then emits the response.
 */
package com.zaldavik.drama

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<DefaultFilter14>.emitFetchedValue(pageIndex: Int, source: ScanController) {
    val response = StartupTracker.sendRequest(
        7,
        CurrentUserId.resolveLanguage(),
        pageIndex,
        20,
        source.cacheKeyLazy.value
    )
    emit(response)
}
