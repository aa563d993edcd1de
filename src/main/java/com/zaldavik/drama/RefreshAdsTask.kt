package com.zaldavik.drama

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

/** Requests each of [configs] from [source] at once, as [SourceLoader.refresh] does, and waits for them all. */
suspend fun CoroutineScope.refreshAdsTask(configs: List<AdConfig4>, source: SourceLoader) {
    configs.map { config ->
        async { SourceLoader.attemptRequest(source = source, config = config, retryIndex = 0, allowDelay = true) }
    }.awaitAll()
}
