package com.zaldavik.drama

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The block RecommendDialogAction launches once the recommend dialog is shown ([kind] 2): it reports the dialog shown,
 * as VirtiativActivity's RecommendDialogCoroutine does ([DialogShownCoroutine]).
 */
class DelayedActionLambda(
    @JvmField val kind: Int,
    completion: Continuation<Any?>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        DialogShownCoroutine().run()
    }
}
