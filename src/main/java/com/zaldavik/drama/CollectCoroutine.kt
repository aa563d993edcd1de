package com.zaldavik.drama

import kotlinx.coroutines.CoroutineScope

/**
 * The collector ShortPlayFragment2 runs while its view is started (ViewLifecycleCollector): the content screens'
 * state of a drama (its id and whether it is collected) goes to the page (CollectEmitter kind 6), as the other
 * short-play pages collect it (CollectLambda2, FlowCollectLambda3).
 */
class CollectCoroutine(private val fragment: ShortPlayFragment2) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        SharedFlows.loadingStateFlow.collect(CollectEmitter(fragment, 6))
    }
}
