/*
 * Collects the fragment's viewModel eventsFlow only while lifecycle is at least CREATED, handing
 * each event to a CollectEmitter built from the fragment and the value 8.
 */
package com.zaldavik.drama

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.CoroutineScope

class LifecycleFlowCollector(
    val viewModel: TabbedPlayFragment,
    val lifecycle: Lifecycle,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        this.viewModel.viewModel.value.eventsFlow.flowWithLifecycle(this.lifecycle, Lifecycle.State.CREATED).collect(CollectEmitter(this.viewModel, 8))
    }
}
