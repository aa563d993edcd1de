/*
 * Collects the owner's stateViewModel events only while the fragment's view lifecycle is at least
 * STARTED, passing each item to a fresh WatchProgressCollector.
 */
package com.zaldavik.drama

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class FlowCollectingLambda(
    val owner: ParentFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // flowWithLifecycle cancels upstream collection when the view drops below STARTED and
        // restarts it when it returns.
        owner.stateViewModel.value.events
            .flowWithLifecycle(owner.viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .collect(
                FlowCollector { progress ->
                    WatchProgressCollector(owner, 0).emit(progress)
                }
            )
    }
}
