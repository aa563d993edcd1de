/*
 * Carries one deferred call as plain data and makes it when run() is invoked: an integer kind
 * picks the branch, target is cast to the receiver type that branch expects, and arg and payload
 * are passed to the call. Each branch casts with a plain cast, so a kind paired with the wrong
 * object types throws ClassCastException at run time, not at construction. The fields are final,
 * so one instance always makes the same call each time it runs. Branches 0 and 1 return results
 * through an AndroidX ActivityResultRegistry, 3 and 4 notify DRM session listeners, 5 hands a
 * billing query to an executor, and the rest pass the three values to static helpers.
 */
package com.zaldavik.drama

import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.graphics.Bitmap
import android.view.View

import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.media3.exoplayer.drm.DrmSessionEventListener

import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer
import com.applovin.sdk.AppLovinAd
import com.applovin.sdk.AppLovinAdRewardListener
import com.applovin.sdk.AppLovinPostbackListener
import com.ss.ttvideoengine.TTVideoEngineImpl
import com.ss.ttvideoengine.preRender.PreRenderController
import com.ss.ttvideoengine.strategy.preload.PreloadSync
import com.unity3d.ads.InitializationListener
import com.unity3d.services.core.properties.SdkProperties

import java.util.Collection
import java.util.concurrent.CopyOnWriteArraySet

import kotlin.jvm.internal.Ref

import yads.fe1
import yads.ie1

/**
 * DispatchTask2 runs one deferred call.
 *   kind    selects which call is made
 *   target  the receiver of the call
 *   arg     the integer value handed to the call
 *   payload the object value handed to the call
 */
class DispatchTask2 : Runnable {
    /**
     * The Int in second position becomes arg and the last Int selects the branch, for example
     * (registry, 7, result, 0) dispatches result for request code 7.
     */
    constructor(manager: Any?, requestCode: Int, result: Any?, enqueueType: Int) {
        this.kind = enqueueType
        this.target = manager
        this.arg = requestCode
        this.payload = result
    }

    /**
     * Same fields as the other constructor, but with payload before the Int arg; only the Int's
     * position tells the two overloads apart.
     */
    constructor(receiver: Any?,p2:Any?,p1: Int, enqueueType: Int) {
        this.kind = enqueueType
        this.target = receiver
        this.payload = p2
        this.arg = p1
    }

    /**
     * Branch selector read by run(); any value without its own branch, including 2, falls to the
     * else case.
     */
    @JvmField val kind: Int
    @JvmField val target: Any?
    @JvmField val arg: Int
    @JvmField val payload: Any?

    override fun run() {
        when (kind) {
            // ActivityResultRegistry dispatchに対応
            0 -> {
                // Kind 0 delivers an already computed synchronous result under request code arg
                // without launching anything.
                val registry = target as ActivityResultRegistry
                val result = payload as ActivityResultContract.SynchronousResult<*>
                registry.dispatchResult(arg,result.value)
            }
            1 -> {
                // IntentSenderRequest: return through dispatchResult
                val registry = target as ActivityResultRegistry
                val exception = payload as IntentSender.SendIntentException
                // For kind 1 the failure is wrapped in an Intent carrying the IntentSender request
                // action and the SendIntentException extra, which is how that contract reports a
                // launch that could not be sent.
                val errorIntent = Intent()
                    .setAction(ActivityResultContracts.StartIntentSenderForResult.ACTION_INTENT_SENDER_REQUEST)
                    .putExtra(ActivityResultContracts.StartIntentSenderForResult.EXTRA_SEND_INTENT_EXCEPTION, exception)
                // Result code 0 is Activity.RESULT_CANCELED, so the caller sees a cancelled result
                // that carries the exception.
                registry.dispatchResult(arg,0, errorIntent)
            }
            3 -> {
                // Kind 3 fills in window index and media period from the Media3 dispatcher and
                // passes arg as the session state.
                val adDispatcher = target as DrmSessionEventListener.EventDispatcher
                val mediaDuration = payload as DrmSessionEventListener
                mediaDuration.onDrmSessionAcquired(
                    adDispatcher.windowIndex,
                    adDispatcher.mediaPeriodId,
                    arg
                )
            }
            4 ->{
                // Kind 4 does the same with the ExoPlayer 2 types and calls both the two-argument
                // and the three-argument overloads, in that order.
                val base = target as com.google.android.exoplayer2.drm.DrmSessionEventListener.EventDispatcher
                val duration =payload as com.google.android.exoplayer2.drm.DrmSessionEventListener
                duration.onDrmSessionAcquired(
                    base.windowIndex,base.mediaPeriodId
                    )
                duration.onDrmSessionAcquired(
                    base.windowIndex,
                    base.mediaPeriodId,
                    arg
                )
            }

            5 -> {
                val service = target as Ref.ObjectRef<*>
                val message = payload as Context
                // Kind 5 skips the dispatch entirely while AnalyticsSdkManager is listed in the
                // reported failures.
                if (!CrashReporter.failedCalls.contains(AnalyticsSdkManager::class.java)){
                    try {
                        // The ref's element is read when the task runs, not when it is built, so
                        // it must hold a TaskExecutor by then.
                        val list = service.element as TaskExecutor
                        list.dispatch(InvocationContext.SUBS,BillingQueryCallback(arg,message,1))
                    } catch (original: Throwable) {
                        // Any Throwable, including a failed cast, is recorded instead of escaping
                        // run().
                        CrashReporter.recordFailure(AnalyticsSdkManager::class.java,original)
                    }
                }
            }

            6 -> {
                val error: Int = arg
                val assetFileDescriptor = payload as Collection<*>
                // From here on, each branch passes target, arg and payload to a static helper;
                // only the argument order and the cast types differ.
                com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer.z2Z5z(target as MaxAdPlacer, error, assetFileDescriptor);
            }
            7 -> {
                val preRender = target as com.ss.ttvideoengine.preRender.PreRenderController
                val url = payload as com.ss.ttvideoengine.utils.Error
                PreRenderController.`z2zz`(preRender, arg, url)
            }
            8 ->{
                val sync1 = target as PreloadSync
                val callback = payload as String
                PreloadSync.z2zz(sync1, arg, callback)
            }
            9 ->{
                val str = payload as String
                SdkProperties.`zZ5Z2`(target as InitializationListener,arg,str)
            }
            10 ->{
                val post  = target as TTVideoEngineImpl
                // This is the only nullable payload cast, so kind 10 accepts a null payload.
                val keep = payload as View?
                TTVideoEngineImpl.`z2z5Z`(post, keep, arg)
            }

            11 -> {
                val headers = payload as com.inmobi.media.gi<*>
                com.inmobi.media.a2.a(target as com.inmobi.media.a2<*, *>, headers, arg)
            }
            12 ->{
                val context = payload as Bitmap
                com.vungle.ads.internal.util.i.a(
                    target as com.vungle.ads.internal.util.j_2,context, arg
                )
            }
            13 ->{
                val request= payload as fe1
                ie1.a(target as CopyOnWriteArraySet<*>, arg, request)
            }
            14 ->{
                val mVideoView = payload as com.inmobi.media.la<*, *>
                com.inmobi.media.la.a(target as com.inmobi.media.gi<*>,mVideoView,arg)
            }
            15 ->{
                val errorDescription = payload as String
                com.applovin.impl.v2.`zz5zZ`(
                    target as AppLovinPostbackListener,
                    errorDescription,
                    arg
                )
            }
            else -> {
                val placeholderView = target as AppLovinAdRewardListener
                val imageLoader = payload as AppLovinAd
                com.applovin.impl.v2.`z2z5z`(
                    placeholderView,
                    imageLoader,
                    arg
                )
            }
        }
    }
}
