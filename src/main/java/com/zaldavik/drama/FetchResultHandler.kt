package com.zaldavik.drama

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Hands a finished search fetch (done on an IO thread) to the search screen's view model on the main thread. */
class FetchResultHandler(
    private val viewModel: DataViewModel,
    private val loadMore: Boolean,
    private val kind: Int
) : (LoadResult) -> Unit {
    override fun invoke(result: LoadResult) {
        viewModel.viewModelScope.launch(Dispatchers.Main.immediate) { viewModel.publishResult(result, loadMore) }
    }
}
