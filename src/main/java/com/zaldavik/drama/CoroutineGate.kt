/*
 * Holds callers until a ready signal is set, then forwards each request to a loader, running the
 * two ad loads on the main dispatcher. The signal and flag live in the companion, so every
 * instance shares one gate. Other code must set initialized or complete readySignal with true, or
 * callers fail after the timeout.
 */
package com.zaldavik.drama

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

class CoroutineGate {

    companion object {
        @JvmField
        val instance = CoroutineGate()
        @JvmField
        val readySignal = CompletableDeferred<Boolean>()
        // 初始化完成标志
        @JvmField
        @Volatile
        var initialized: Boolean = false
    }

    /**
     * 等待就绪，最多 10 秒；超时或未就绪时抛出异常
     */
    suspend fun waitForReady() {
        if (initialized) return
        // A timeout gives null, and a signal completed with false also fails the check below.
        val ready = withTimeoutOrNull(10_000L) { readySignal.await() }
        if (ready != true) throw Throwable(StringDecoder.xorDecode(byteArrayOf(), ByteKeys2.key))
    }
    suspend fun checkAndSend(key: String, value: String): Any? {
        waitForReady()
        return withContext(Dispatchers.Main.immediate) { LoadAppOpenAd(key, value).load() }
    }

    suspend fun processWithRetry(key: String, value: String, count: Int): Any? {
        waitForReady()
        return ItemLoader.instance.loadItems(key, value, count)
    }

    suspend fun dispatch(key: String, value: String): Any? {
        waitForReady()
        return StringDecoder.stepThree.fetchAsync(key, value)
    }

    suspend fun handle(key: String, value: String): Any? {
        waitForReady()
        return withContext(Dispatchers.Main.immediate) { LoadInterstitialAd(key, value).load() }
    }
}
