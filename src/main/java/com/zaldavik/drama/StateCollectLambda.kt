/*
 * Collects loading and visibility as pairs while the fragment's view is at least started, passing
 * each pair to a CollectEmitter bound to the view model.
 */
package com.zaldavik.drama

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.combine

@Suppress("unused")
class StateCollectLambda(
    private val viewModel: StateViewModel3,
    private val fragment: HomeFragment,
) {
    suspend fun run() {
        viewModel.isLoading.combine(viewModel.isVisible) { loading, visible -> Pair(loading, visible) }.flowWithLifecycle(
            fragment.viewLifecycleOwner.lifecycle,
            Lifecycle.State.STARTED
        ).collect(CollectEmitter(viewModel, 4))
    }
}
