package com.zaldavik.drama

import app.feature.ad.host.AdHost
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.job

/**
 * Loads an ad for [listener] (timeout argument 20), ignoring failures, and posts the result together
 * with [source] and this scope's job to the main handler.
 */
internal suspend fun CoroutineScope.delayedPost(source: AdHost, listener: NativeAdConfig2) {
    val loadedAd = runCatching { NativeAdManager.loadAdAsync(listener, 20L) }.getOrNull()
    val job = coroutineContext.job
    NativeAdManager.mainHandler.post(PostTask(loadedAd, source, job))
}
