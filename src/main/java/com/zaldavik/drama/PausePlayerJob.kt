package com.zaldavik.drama

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Pauses [handle] on the main dispatcher (PlaybackController's pause of the background session). */
class PausePlayerJob(private val handle: PlayerHandle, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        handle.pause()
    }
}
