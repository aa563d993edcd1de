/*
 * Gates four loader calls behind a shared readiness signal: each init method first suspends in
 * awaitReady, then passes the application and both identifiers to a separate manager and returns
 * its result. Readiness means either the primaryReady flag is set, which is the fast path, or
 * readyDeferred completes within the timeout.
 */
package com.zaldavik.drama

import android.app.Application
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.withTimeoutOrNull

object InitGate {
    @JvmField
    @Volatile
    var primaryReady = false

    @JvmField
    val started = AtomicBoolean(false)

    @JvmField
    val readyDeferred = CompletableDeferred<Unit>()

    suspend fun initPrimary(app: Application, placementId: String, slotId: String): Any? {
        awaitReady()
        return AdViewManager.loadAd(app, placementId, slotId)
    }

    suspend fun initSecondary(app: Application, placementId: String, slotId: String): Any? {
        awaitReady()
        return BannerAdManager.loadBanner(app, placementId, slotId)
    }

    suspend fun initTertiary(app: Application, placementId: String, slotId: String): Any? {
        awaitReady()
        return AnalyticsTracker.track(app, placementId, slotId)
    }

    suspend fun initQuaternary(app: Application, placementId: String, slotId: String): Any? {
        awaitReady()
        return SplashTracker.loadSplashAd(app, placementId, slotId)
    }

    // Waits up to 10 s for readiness and fails if it never arrives
    suspend fun awaitReady() {
        if (primaryReady) return

        // withTimeoutOrNull yields null after 10,000 ms and the elvis turns that into false; a
        // deferred completed after 3 s yields true.
        val ready = withTimeoutOrNull(10_000L) {
            readyDeferred.await()
            true
        } ?: false

        if (!ready) {
            AnalyticsLogger.DEFAULT.d(StringDecoder.xorDecode(byteArrayOf(), AdKeyTable.key), StringDecoder.xorDecode(byteArrayOf(), AdKeyTable.key))
            // A plain Throwable, so callers catching only Exception will not intercept it.
            throw Throwable(StringDecoder.xorDecode(byteArrayOf(), AdKeyTable.key))
        }
    }
}
