package com.zaldavik.drama

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal fun reloadBlock(owner: SourceLoader): suspend CoroutineScope.() -> Unit = {
    owner.refresh(false)
}

/** [reloadBlock] as the object TransactionLambda launches when an ad closes; [completion] is the unused continuation slot. */
class ReloadLambda(
    private val owner: SourceLoader,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        reloadBlock(owner).invoke(scope)
    }
}
