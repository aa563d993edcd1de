package com.zaldavik.drama

import kotlinx.coroutines.CoroutineScope

/** Collects [SearchController.sharedEvents] into a [CollectEmitter] for [source]; never returns. */
class SuspendFlowCollector(private val source: HostOwner) : suspend (CoroutineScope) -> Unit {

    /**
     * The scope parameter is not read; the flow collection runs in the calling coroutine.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // Suspends for as long as the calling coroutine lives; cancelling that coroutine is what
        // ends collection.
        SearchController.sharedEvents.collect(CollectEmitter(source, 10))
    }
}
