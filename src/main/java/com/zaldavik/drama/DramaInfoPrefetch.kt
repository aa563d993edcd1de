/*
 * Runs fetchDramaCoroutine for the given drama on the IO dispatcher and suspends until it returns.
 */
package com.zaldavik.drama

import j.drama.play.jowosdk.entity.response.DramaInfo
import kotlinx.coroutines.withContext

suspend fun DramaInfoPrefetch(dramaInfo: DramaInfo) {
    withContext(kotlinx.coroutines.Dispatchers.IO) {
        fetchDramaCoroutine(dramaInfo)
    }
}
