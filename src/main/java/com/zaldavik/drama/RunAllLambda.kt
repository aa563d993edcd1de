package com.zaldavik.drama

import kotlinx.coroutines.CoroutineScope

/** Coroutine body that refreshes the given items on the view model. */
class RunAllLambda(
    private val videoPreloadViewModel: ResultSink,
    private val list: List<Any?>,
    private val engine: PageCacheStore
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        videoPreloadViewModel.refreshItems(videoPreloadViewModel, list as List<IndexedEntry>, engine)
    }
}
