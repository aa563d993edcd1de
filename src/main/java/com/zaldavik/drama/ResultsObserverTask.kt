package com.zaldavik.drama

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.CoroutineScope

/**
 * Hands the shared list state to the list page while its view is started ([WatchProgressCollector]):
 * [kind] 0 the list events (a drama taken off the list), 1 the state text (reports the visible items again).
 */
class ResultsObserverTask(private val owner: ResultsListFragment, private val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val model = owner.stateViewModel.value
        val flow = if (kind == 0) model.events else model.text
        flow.flowWithLifecycle(owner.viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .collect(WatchProgressCollector(owner, kind))
    }
}
