/*
 * Collects the explore view model's UI state only while the view lifecycle is at least STARTED,
 * cancelling an unfinished handler whenever newer state arrives.
 */
package com.zaldavik.drama

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.asFlow
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.collectLatest

suspend fun ExploreFragment.FlowCollectLambda2() {
    (viewModelLazy.value as ExploreViewModel).uiState.asFlow()
        .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
        .collectLatest(FlowCollectLambda(this))
}
