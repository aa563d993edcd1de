// Reaches Room members that the library keeps internal.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.zaldavik.drama

import android.graphics.SurfaceTexture
import android.view.Surface
import android.view.View

import androidx.constraintlayout.motion.widget.ViewTransition
import androidx.media3.common.util.WakeLockManager
import androidx.media3.common.util.WifiLockManager
import androidx.media3.exoplayer.CodecParameters
import androidx.room.TransactionExecutor
import androidx.work.impl.StartStopToken
import androidx.work.impl.background.greedy.TimeLimiter

import com.google.android.exoplayer2.SimpleBasePlayer
import com.google.android.exoplayer2.util.Util
import com.google.android.exoplayer2.video.VideoRendererEventListener
import com.google.android.exoplayer2.video.VideoSize
import com.google.android.exoplayer2.video.spherical.SphericalGLSurfaceView
import com.google.common.util.concurrent.ListenableFuture
import com.inmobi.ads.InMobiAudio
import com.mbridge.msdk.config.component.wei.WeiCpt
import com.ss.ttvideoengine.SubDesInfoModelProvider
import com.ss.ttvideoengine.TTVideoEngineImpl
import com.ss.ttvideoengine.fetcher.SubInfoFetcher
import com.ss.ttvideoengine.strategy.EngineStrategyListener
import com.ss.ttvideoengine.strategy.StrategyManager1
import com.ss.ttvideoengine.strategy.StrategyManager2
import com.ss.ttvideoengine.strategy.preload.PreloadTaskFactory
import com.ss.ttvideoengine.strategy.preload.StrategyPreloadConfig
import com.unity3d.ads.IUnityAdsLoadListener
import com.unity3d.services.ads.UnityAdsImplementation
import com.unity3d.services.store.core.api.Store

import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Timer
import java.util.concurrent.atomic.AtomicBoolean

import kotlin.text.Charsets

import zalrono.absuespoi.restescu.populipa.Embemica

/** Runs one of several deferred tasks, selected by [kind], on [target] with [argument]. */
class DispatchRunnable7(private val kind: Int, private val target: Any?, private val argument: Any?) : Runnable {
    /**
     * Selects a branch by kind, and kinds with no branch, such as 0, 12 or 27, do nothing. Each
     * branch casts target and argument without checks, so a mismatched pair throws
     * ClassCastException out of run. The one exception is the argument cast of kind 23, which sits
     * inside its try block.
     */
    override fun run() {
        when (kind) {
            // Kinds 3 to 11, 14, 26 and 28 only forward the cast pair to a method reached through
            // the class name, and their effect lies entirely in that method.
            3 -> Store.z2zz(target as Int, argument as String)
            4 -> StrategyManager1.zZ5Z2(target as StrategyManager1, argument as PreloadTaskFactory)
            5 -> StrategyManager1.Z25(target as StrategyManager1, argument as StrategyPreloadConfig)
            6 -> StrategyManager2.Z2Z5(target as StrategyManager2, argument as EngineStrategyListener)
            7 -> StrategyManager2.Z2Z2(target as StrategyManager2, argument as StrategyPreloadConfig)
            8 -> StrategyManager2.z2zZ(target as StrategyManager2, argument as PreloadTaskFactory)
            9 -> SubInfoFetcher.z2zz(target as SubInfoFetcher, argument as String)
            10 -> TTVideoEngineImpl.Z55Z5(target as TTVideoEngineImpl, argument as Surface)
            11 -> TTVideoEngineImpl.zZ5Z2(target as TTVideoEngineImpl, argument as SubDesInfoModelProvider)
            13 -> {
                val task = target as Runnable
                val db = argument as TransactionExecutor
                // The finally block makes db.scheduleNext() run whether the task completes or throws.
                try {
                    // The task runs synchronously on the calling thread, so the next one is
                    // scheduled only after this one ends.
                    task.run()
                } finally {
                    db.scheduleNext()
                }
            }
            14 -> UnityAdsImplementation.z2z5Z(target as IUnityAdsLoadListener, argument as String)
            22 -> {
                val helper = target as AppIndexingHelper
                val task = argument as PollingTask
                // When CrashReporter has disabled AppIndexingHelper, the branch does nothing at
                // all and does not even cancel an earlier timer.
                if (!CrashReporter.disabledClasses.contains(AppIndexingHelper::class.java)) {
                    try {
                        // Cancelling the previous timer leaves at most one live polling timer per
                        // helper. Clearing indexingToken makes the next kind 23 comparison miss,
                        // so unchanged content is sent again.
                        helper.timer?.cancel()
                        helper.indexingToken = null
                        val timer = Timer()
                        // The task runs at once (delay 0) and then every 1000 ms on the timer's
                        // own thread. Fixed-rate scheduling tries to catch up after a late run.
                        timer.scheduleAtFixedRate(task, 0L, 1000L)
                        // The timer is stored so the next call can cancel it. If scheduling threw,
                        // the old, cancelled timer stays in the field.
                        helper.timer = timer
                    } catch (ignored: Exception) {
                    } catch (cgex: Throwable) {
                        // Exceptions are dropped silently, and only other Throwables, such as
                        // Errors, reach CrashReporter.
                        CrashReporter.handleThrowable(AppIndexingHelper::class.java, cgex)
                    }
                }
            }
            23 -> {
                val trim = target as String
                if (!CrashReporter.disabledClasses.contains(AppIndexingHelper::class.java)) {
                    try {
                        val bytes = trim.toByteArray(Charsets.UTF_8)
                        val hash: String? = try {
                            val digest = MessageDigest.getInstance("MD5")
                            digest.update(bytes)
                            val messageDigest = digest.digest()
                            val sb = StringBuilder()
                            for (aMessageDigest in messageDigest) {
                                // Masking with 0xFF turns the signed byte into 0..255, so byte -1
                                // gives "ff" rather than "ffffffff".
                                val h = Integer.toHexString(0xFF and aMessageDigest.toInt())
                                var i = 0
                                // Single-digit values are padded to two characters, e.g. byte 10
                                // gives "a" and then "0a", so the 16-byte digest always yields 32
                                // lowercase hex characters.
                                while (i < 2 - h.length) {
                                    sb.append("0")
                                    i++
                                }
                                sb.append(h)
                            }
                            sb.toString()
                        } catch (e: NoSuchAlgorithmException) {
                            null
                        }
                        val token = com.facebook.appevents.zz5zz.zz5zZ()
                        // This cast sits inside the try, so a wrong argument type is reported to
                        // CrashReporter instead of escaping run.
                        val helper = argument as AppIndexingHelper
                        // Skip when the content is unchanged since the last request
                        if (hash != null && hash == helper.indexingToken) {
                            // Returning leaves run, so the request is not built and
                            // handleIndexingResponse is not called.
                            return
                        }
                        val request = IndexRequestFactory.create(trim, token, com.facebook.Z2Z.z2Z5z())
                        helper.handleIndexingResponse(request, hash)
                    } catch (cgex: Throwable) {
                        CrashReporter.handleThrowable(AppIndexingHelper::class.java, cgex)
                    }
                }
            }
            25 -> {
                val config = argument as AdConfig2
                val fetcher = target as Embemica
                // The pair is not used here. It is packed into an ActionFunction2 of kind 27 and
                // handed to checkHelp, which decides when to run it, and the cast to () -> Unit is
                // unchecked.
                fetcher.checkHelp(ActionFunction2(27, config, fetcher) as () -> Unit)
            }
            26 -> {
                val playable = target as com.inmobi.media.W1
                val audioAds = argument as InMobiAudio
                com.inmobi.media.W1.a(playable, audioAds)
            }
            28 -> {
                val component = target as WeiCpt
                val params2 = argument as com.mbridge.msdk.config.component.wei.model.a
                WeiCpt.z2zz(component, params2)
            }
        }
    }
}
