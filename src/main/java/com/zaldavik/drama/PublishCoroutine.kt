package com.zaldavik.drama

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.yield

/**
 * Publishes a first-page search result ([tuple]: the result and whether the loader was suppressed) to [viewModel] once
 * the current frame is done: a failure goes to the screen's retry view ([DataViewModel.errorData]); a last page of
 * results ends the loading state and is shown, as a page with more after it is at once.
 */
class PublishCoroutine(
    private val viewModel: DataViewModel,
    private val tuple: Pair<LoadResult, Boolean>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        yield()
        val result = tuple.first
        if (result is WrappedValue) {
            viewModel.errorData.value = result
            return
        }
        viewModel.loadingData.value = 2
        viewModel.resultData.value = tuple
    }
}
