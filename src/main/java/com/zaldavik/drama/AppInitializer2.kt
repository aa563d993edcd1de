/*
 * Adapts an AdMob ad source to the AdAdapter interface. Native, interstitial, rewarded and
 * native-creation loads are forwarded to CoroutineGate suspend calls keyed by ad unit id and
 * placement, and banner loads go to a BannerAdLoader launched on SdkInitState's scope. initialize2
 * marks CoroutineGate ready and then either answers from a cached result or queues the callback.
 * Only the first caller goes on to set a WebView data directory suffix and launch
 * MobileAdsInitializer, with the lock, cached result, pending callbacks and started flag shared
 * through SdkInitState.
 */
package com.zaldavik.drama

import android.app.Application
import android.os.Process
import android.webkit.WebView
import kotlinx.coroutines.launch

class AppInitializer2 : AdAdapter {
    override val config = AdSourceType.ADMOB

    override suspend fun loadNativeAd(request: AdRequest2): Any? {
        return CoroutineGate.processWithRetry(
            request.adUnitId,
            request.placement,
            request.retryCount
        )
    }

    override fun loadBannerAd(
        config: CacheConfig2,
        callback: ResultContinuationCallback
    ) {
        // The load runs in a coroutine, so this method returns before the wrapped callback hears
        // any result.
        val delegate = Callback3(callback, 0)
        SdkInitState.scope.launch {
            BannerAdLoader(
                delegate,
                config.application,
                config.channelId,
                config.priority,
                config.description,
                config.flags,
            ).load()
        }
    }

    override suspend fun loadInterstitialAd(request: AdRequest2): Any? {
        return CoroutineGate.handle(request.adUnitId, request.placement)
    }

    override fun getSdkVersion(holder: AdHolder, result: Any?): String? {
        return AdWebBridge.getAdType(holder)
    }

    override suspend fun loadRewardedAd(request: AdRequest2): Any? {
        return CoroutineGate.dispatch(request.adUnitId, request.placement)
    }

    override suspend fun createNativeAd(request: AdRequest2): Any? {
        return CoroutineGate.checkAndSend(request.adUnitId, request.placement)
    }

    override fun initialize2(context: HostContext, callback: (Boolean) -> Unit) {
        // Readiness is published before the synchronized check, so readyChannel waiters are
        // released even when initialization has already run; the isCompleted test avoids
        // completing it twice.
        CoroutineGate.isReady = true
        val readyChannel = CoroutineGate.readyChannel
        if (!readyChannel.isCompleted) {
            readyChannel.complete(Unit)
        }

        val appCtx = context.applicationContext
        synchronized(SdkInitState.lock) {
            // A cached result answers the callback at once without queueing; otherwise the
            // callback is queued, and getAndSet lets only the first caller continue past this
            // block.
            SdkInitState.cachedResult?.let { callback(it); return }
            SdkInitState.pendingCallbacks += callback
            if (SdkInitState.started.getAndSet(true)) return
        }

        // Isolate WebView data directory in non-primary processes
        val processName = Application.getProcessName()
        val processSuffix = if (!processName.isNullOrEmpty()) {
            processName.replace("", "").trim()
        } else {
            ""
        }
        // The suffix is applied only when the process name differs from the package name; Android
        // requires every process that uses WebView to have its own data directory.
        if (processSuffix.isNotEmpty() && appCtx.packageName != processSuffix) {
            val key = WebViewKeys.key
            val sanitized = Regex(StringDecoder.xorDecode(byteArrayOf(), key))
                .replace(processSuffix.trim(), StringDecoder.xorDecode(byteArrayOf(), key))
            // When sanitizing leaves nothing, the process id is appended so the suffix stays
            // non-empty and distinct per process.
            WebView.setDataDirectorySuffix(
                if (sanitized.isEmpty()) StringDecoder.xorDecode(byteArrayOf(), key) + Process.myPid() else sanitized
            )
        }

        SdkInitState.scope.launch { MobileAdsInitializer(appCtx) }
    }
}
