package com.zaldavik.drama

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.yield

/** Publishes a search result ([tuple]: the result and whether the loader was suppressed) to [viewModel] once the current frame is done. */
class PublishCoroutine(
    private val viewModel: DataViewModel,
    private val tuple: Pair<LoadResult, Boolean>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        yield()
        viewModel.resultData.value = tuple
    }
}
