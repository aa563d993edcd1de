package com.zaldavik.drama

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The step [CheckLambda] runs on the main thread once it published the next item; no line of the tree tells of more. */
class MainDispatchLambda(arity: Int, completion: Continuation<Any?>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
    }
}
