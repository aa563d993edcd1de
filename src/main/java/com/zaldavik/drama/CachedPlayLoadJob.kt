/*
 * Loads the cached top dramas as a suspend step of DepstuffActivity and reports a trace event in
 * both outcomes. When the cache is empty, it closes the activity. Otherwise it hands the list to
 * DramaLoadTask, which runs on the main dispatcher.
 */
package com.zaldavik.drama

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import zalrono.sticrea.bolbonus.demolisti.monotatio.despotio.DepstuffActivity

suspend fun DepstuffActivity.loadCachedPlay() {
    val cached = DramaCacheManager.loadTopDramas()
    // An empty list stops here. After the report, finish() closes the activity, and the return
    // skips the main-thread load below.
    if (cached.isEmpty()) {
        ProcessTraceHelper.reportEvent(
            StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key),
            cachedShortPlay,
            currentIndex,
            adRuleHelper
        )
        finish()
        return
    }
    ProcessTraceHelper.reportEvent(
        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key),
        cachedShortPlay,
        currentIndex,
        adRuleHelper
    )

    // Continues on the main thread with the loaded list
    withContext(Dispatchers.Main, DramaLoadTask(this, cached, null) as suspend CoroutineScope.() -> Unit)
}
