package com.zaldavik.drama

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The coroutine body of one SSP ad load: loads [key] and hands the outcome to [callback]. */
class LoadAdTask(
    private val key: String,
    private val offset: Float,
    private val callback: LoadCallback,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        resultHandlerLambda(key, offset, callback)
    }
}
