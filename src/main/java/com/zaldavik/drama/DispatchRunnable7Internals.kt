// Branches of DispatchRunnable7 moved here unchanged: they are library lambdas that read private fields of
// ExoPlayer/media3 (SimpleBasePlayer, SphericalGLSurfaceView, VideoRendererEventListener.EventDispatcher,
// Wake/WifiLockManager), WorkManager's TimeLimiter, ConstraintLayout's ViewTransition,
// which no public API reaches. Nothing in the app builds these kinds; this file stays out of the build.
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

class DispatchRunnable7Internals(private val kind: Int, private val target: Any?, private val argument: Any?) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val worker = target as SimpleBasePlayer
                val future = argument as ListenableFuture<*>
                Util.castNonNull(worker.z2Zz5)
                worker.zZ5Z5.remove(future)
                // Only removing the last pending future triggers the follow-up call on the player.
                if (worker.zZ5Z5.isEmpty()) {
                    worker.zZ5Z2(worker.z2Z5z())
                }
            }
            1 -> {
                val view = target as SphericalGLSurfaceView
                val surfaceTexture = argument as SurfaceTexture
                // Old texture and surface are captured before the fields are overwritten so they
                // can still be released below.
                val oldTexture = view.Z2Zz
                val oldSurface = view.Z55Zz
                val newSurface = Surface(surfaceTexture)
                view.Z2Zz = surfaceTexture
                view.Z55Zz = newSurface
                for (listener in view.zz5z2) {
                    listener.onVideoSurfaceCreated(newSurface)
                }
                // Released only after every listener has the new surface, so none is left holding
                // a released one.
                oldTexture?.release()
                oldSurface?.release()
            }
            // Same swap as kind 1, for the media3 view class.
            2 -> {
                val view = target as androidx.media3.exoplayer.video.spherical.SphericalGLSurfaceView
                val surfaceTexture = argument as SurfaceTexture
                val oldTexture = view.Z2Zz
                val oldSurface = view.Z55Zz
                val newSurface = Surface(surfaceTexture)
                view.Z2Zz = surfaceTexture
                view.Z55Zz = newSurface
                for (listener in view.zz5z2) {
                    listener.onVideoSurfaceCreated(newSurface)
                }
                oldTexture?.release()
                oldSurface?.release()
            }
            12 -> {
                val scheduler = target as TimeLimiter
                val token = argument as StartStopToken
                scheduler.z2Z5z.z2Z5z(token, 3)
            }
            15 -> Util.castNonNull((target as VideoRendererEventListener.EventDispatcher).z2Z5z).onVideoSizeChanged(argument as VideoSize)
            16 -> {
                val dispatcher = target as androidx.media3.exoplayer.video.VideoRendererEventListener.EventDispatcher
                dispatcher.z2Z5z.onVideoDecoderReleased(argument as String)
            }
            17 -> {
                val dispatcher = target as androidx.media3.exoplayer.video.VideoRendererEventListener.EventDispatcher
                dispatcher.z2Z5z.onVideoSizeChanged(argument as androidx.media3.common.VideoSize)
            }
            18 -> Util.castNonNull((target as VideoRendererEventListener.EventDispatcher).z2Z5z).onVideoDecoderReleased(argument as String)
            19 -> Util.castNonNull((target as VideoRendererEventListener.EventDispatcher).z2Z5z).onVideoCodecError(argument as Exception)
            20 -> {
                val dispatcher = target as androidx.media3.exoplayer.video.VideoRendererEventListener.EventDispatcher
                val error = argument as Exception
                dispatcher.z2Z5z.onVideoCodecError(error)
            }
            21 -> {
                val dispatcher = target as androidx.media3.exoplayer.video.VideoRendererEventListener.EventDispatcher
                val codecParams = argument as CodecParameters
                dispatcher.z2Z5z.Z55Z5(codecParams)
            }
            24 -> {
                val viewTransition = target as ViewTransition
                val views = argument as Array<View>
                // A key of -1 is skipped; otherwise every view is stamped with the current
                // nanoTime.
                if (viewTransition.ZZZ2Z != -1) {
                    for (view in views) {
                        view.setTag(viewTransition.ZZZ2Z, System.nanoTime())
                    }
                }
                // Clears the second tag on every view, again unless its key is -1.
                if (viewTransition.Z55Z2 != -1) {
                    for (i in views.indices) {
                        views[i].setTag(viewTransition.Z55Z2, null)
                    }
                }
            }
            27 -> {
                val manager = target as WakeLockManager
                val lockManager = manager.z2zz
                val released = argument as AtomicBoolean
                // The release is handed to a separately named thread only when the flag is already
                // set.
                if (released.get()) {
                    Thread(androidx.media3.common.util.z2z5Z(2, lockManager, released), "ExoPlayer:WakeLockManager").start()
                }
            }
            else -> {
                val manager = target as WifiLockManager
                val lockManager = manager.z2zz
                val released = argument as AtomicBoolean
                if (released.get()) {
                    Thread(androidx.media3.common.util.z2z5Z(3, lockManager, released), "ExoPlayer:WifiLockManager").start()
                }
            }
        }
    }
}
