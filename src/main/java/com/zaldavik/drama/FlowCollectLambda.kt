package com.zaldavik.drama

/** Hands each page state to the explore pager, as [ExploreFragment]'s uiState observer does ([FlowCollectLambda2]). */
class FlowCollectLambda(private val fragment: ExploreFragment) : suspend (LoadResult?) -> Unit {
    override suspend fun invoke(state: LoadResult?) {
        fragment.pagerAdapter.setData(state)
    }
}
