package com.zaldavik.drama

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The search screen's hot words, loaded within [FetchWithTimeout]'s time limit. It captures nothing, so it
 * reads them as [DataViewModel.loadSamples] does, on a view model of its own.
 */
class SearchTimeoutLambda(private val kind: Int, completion: Continuation<*>?) : suspend (CoroutineScope) -> LoadResult {
    override suspend fun invoke(scope: CoroutineScope): LoadResult = DataViewModel().loadSamples()
}
