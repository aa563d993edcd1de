/*
 * Collects StateViewModel3 events into a MatchFlowCollector, but only while the fragment's view
 * lifecycle is at least STARTED.
 */
package com.zaldavik.drama

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle

class CollectFlowLambda5(
    private val flowHolder: StateViewModel3,
    private val fragment: HomeFragment,
    private val viewModel: FeedViewModel2,
    private val adapter: ResultSink,
    private val stateHolder: PageCacheStore,
    private val callback: TagListAdapter
) {
    suspend operator fun invoke() {
        // Below STARTED the upstream collection is cancelled, and it starts again when the view is
        // started again.
        val flow = flowHolder.events.flowWithLifecycle(
            fragment.viewLifecycleOwner.lifecycle,
            Lifecycle.State.STARTED
        )
        flow.collect(MatchFlowCollector(viewModel, adapter, stateHolder, callback))
    }
}
