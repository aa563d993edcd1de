/*
 * Fetches data for key on Dispatchers.IO, then back on the caller's context either refreshes
 * promotion items with the Success payload or reports a tracked event that carries the key.
 */
package com.zaldavik.drama

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 在 IO 线程请求数据, 成功时刷新, 否则上报事件
 *
 * @param key String
 */
suspend fun ioFetchCoroutine(key: String) {
    val result = withContext(Dispatchers.IO) {
        firstRequest(key)
    }
    if (result is Success<*>) {
        // The cast throws ClassCastException if the payload is not PromotionData.
        UpgradePromotionController.refreshItems(key, result.data as PromotionData)
    } else {
        StartupTracker.trackEvent(
            StringDecoder.decode(byteArrayOf(), DecoderKeys.key),
            StringDecoder.decode(byteArrayOf(), DecoderKeys.key) to
                    StringDecoder.decode(byteArrayOf(), DecoderKeys.key),
            StringDecoder.decode(byteArrayOf(), DecoderKeys.key) to key
        )
    }
}
