package com.zaldavik.drama

import kotlinx.coroutines.CoroutineScope

/** Coroutine body that starts the playback service. */
class BackgroundTaskLambda : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        ContinuationHelper.startService()
    }
}
