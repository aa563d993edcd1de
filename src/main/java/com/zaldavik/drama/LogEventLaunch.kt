package com.zaldavik.drama

import android.os.Bundle
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The launch block AppsFlyerEvents.logBundleEvent starts: [logEventCoroutine] of the event [eventName] with its
 * [revenue] and [params] (the continuation argument of the Java form is not used).
 */
class LogEventCoroutine(
    private val eventName: String,
    private val revenue: Double,
    private val params: Bundle,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = logEventCoroutine(eventName, revenue, params)
}
