/*
 * Feeds each value of the shared loading-state flow to a CollectEmitter holding this fragment,
 * suspending until collection ends.
 */
package com.zaldavik.drama

suspend fun ShortPlayHostFragment.collectLoadingState() {
    SharedFlows.loadingStateFlow.collect(CollectEmitter(this, 1))
}
