package com.zaldavik.drama

/** Hands a finished search fetch to the search screen's view model. */
class FetchResultHandler(
    private val viewModel: DataViewModel,
    private val loadMore: Boolean,
    private val kind: Int
) : (LoadResult) -> Unit {
    override fun invoke(result: LoadResult) {
        viewModel.publishResult(result, loadMore)
    }
}
