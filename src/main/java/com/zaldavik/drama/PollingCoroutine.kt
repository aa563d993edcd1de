package com.zaldavik.drama

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

// Waits for the requester's timeout, if it has one, then selects a slot.
private suspend fun SourceLoader.pollingCoroutine(config: ActivityAdState) {
    val timeout = timeoutFor(config)
    if (timeout > 0L) {
        delay(timeout)
    }
    refresh(false, null)
}

/**
 * The block TransactionLambda launches when the loader takes an ad state ([result]): after the loader's wait for
 * that state, its sources are asked again. [completion] is the unused continuation slot of the call site.
 */
class PollingCoroutine(
    private val loader: SourceLoader,
    private val result: ActivityAdState,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        loader.pollingCoroutine(result)
    }
}
