package com.zaldavik.drama

import zalrono.absuespoi.restescu.populipa.Embemica
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.job

/**
 * Loads an ad for [listener] (timeout argument 20), ignoring failures, and posts the result together
 * with [source] and this scope's job to the main handler.
 */
internal suspend fun CoroutineScope.delayedPost(source: Embemica, listener: NativeAdConfig2) {
    val loadedAd = runCatching { NativeLayoutBinder.loadAdAsync(AdConfig2.instance, listener, 20L) }.getOrNull()
    val job = coroutineContext.job
    NativeAdManager.mainHandler.post(PostTask(loadedAd, source, job))
}
