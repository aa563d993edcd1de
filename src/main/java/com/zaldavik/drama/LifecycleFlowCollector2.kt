/*
 * Collects the view model's page event flow into a CollectEmitter for the binding, passing events
 * only while the fragment's view lifecycle is at least STARTED.
 */
package com.zaldavik.drama

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle

class LifecycleFlowCollector2(
    private val host: ScreenViewModel,
    private val fragment: HomeFragment,
    private val collector: ScreenBinding
) {

    suspend fun collectWhileStarted() {
        val flow = host.pageEventsFlow
        val owner = fragment.viewLifecycleOwner
        flow.flowWithLifecycle(
            lifecycle = owner.lifecycle,
            minActiveState = Lifecycle.State.STARTED
        ).collect(CollectEmitter(collector, 2))
    }
}
