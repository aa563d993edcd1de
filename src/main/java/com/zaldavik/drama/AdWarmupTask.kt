package com.zaldavik.drama

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Runs once the ad SDK is up and the network is there: tells the start's callback. */
class AdWarmupTask(@JvmField val kind: Int, completion: Continuation<Any?>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        AdSdk.options?.callback?.invoke(AdSdk.initialized)
    }
}
