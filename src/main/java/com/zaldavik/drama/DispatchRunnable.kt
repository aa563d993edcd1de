/*
 * Runs one deferred action on a single target. The constructor stores the target and an integer
 * action code, and run() switches on the code, casts the target to the type that code expects and
 * calls into it. Most codes forward to a static method on the target's own class, and a few cancel
 * or release the target (a ScheduledFuture, a Job, a MediaController). Code 16 runs a one-time
 * startup sequence that animates progress and may request consent information through the User
 * Messaging Platform. A code paired with the wrong target type fails only when run() executes.
 */
package com.zaldavik.drama

import android.os.SystemClock
import android.view.animation.LinearInterpolator

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.strictmode.FragmentStrictMode
import androidx.fragment.app.strictmode.Violation
import androidx.media3.session.MediaController
import androidx.media3.session.MediaSessionService

import com.applovin.impl.communicator.CommunicatorMessageImpl
import com.applovin.impl.communicator.MessagingServiceImpl
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer
import com.google.android.exoplayer2.offline.DownloadHelper
import com.google.android.exoplayer2.util.Assertions
import com.google.android.material.button.MaterialButton
import com.google.android.material.motion.MaterialBackOrchestrator
import com.google.android.ump.ConsentDebugSettings
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.messaging.FirebaseMessaging
import com.inmobi.ads.InMobiAudio
import com.mbridge.msdk.config.dynamic.baseview.cusview.MoreOfferContainerView
import com.ss.ttm.player.DirectBufferPool
import com.ss.ttvideoengine.utils.DisplayMode
import com.yandex.div.core.view2.Div2View
import com.yandex.div.core.view2.DivVisibilityActionTracker
import com.yandex.div.core.view2.animations.DivTransitionHandler
import com.yandex.div.core.view2.divs.widgets.DivLineHeightTextView

import java.util.Objects
import java.util.concurrent.ScheduledFuture

import kotlinx.coroutines.Job

/**
 * param is unchecked until run(). Only codes 8 and 20 accept a null param, and both then do
 * nothing. The other branches cast it to a non-null type, so a null or mismatched param throws at
 * run time.
 */
class DispatchRunnable(@JvmField val param: Any?, @JvmField val action: Int) : Runnable {
    /**
     * message is ignored and the code is fixed at 13, so running this instance rethrows the given
     * violation.
     */
    constructor(message: String?, violation: Violation) : this(violation, 13)

    override fun run() {
        // Codes 6, 9 to 12, 15, 22 and 26, and any other unlisted value, fall to the else branch,
        // which casts param to MaterialBackOrchestrator.
        when (action) {
                // Codes 0 to 5 only cast the target and pass it to a static method on its own
                // class.
                0 -> {
                    DirectBufferPool.z2zz(param as DirectBufferPool)
                }
                1 -> {
                    DisplayMode.z2zz(param as DisplayMode)
                }
                2 -> {
                    Div2View.z2zz(param as Div2View)
                }
                3 -> {
                    DivLineHeightTextView.z2Z5z(param as DivLineHeightTextView)
                }
                4 -> {
                    DivTransitionHandler.z2zz(param as DivTransitionHandler)
                }
                5 -> {
                    DivVisibilityActionTracker.z2zz(param as DivVisibilityActionTracker)
                }
                7 -> {
                    com.inmobi.media.F4.a(param as com.inmobi.media.F4)
                }
                8 -> {
                    // For a non-null target, its second component must be a VisibleItemTracker,
                    // which is asked to report the items currently visible.
                    val pair = param as InterstitialAdAdapter?
                    if (pair != null) {
                        val checker = pair.second as VisibleItemTracker
                        checker.reportVisibleItems()
                    }
                }
                13 -> {
                    val policy = FragmentStrictMode
                    // Throws the stored Violation on whichever thread runs this, so posting the
                    // runnable moves the failure onto that thread.
                    throw param as Violation
                }
                14 -> {
                    (param as ScheduledFuture<*>).cancel(false)
                }
                16 -> {
                    // 只执行一次：按同意模式启动进度动画，必要时请求用户同意信息
                    val started = param as PreloadScheduler
                    // closed is a once-only latch. The first run flips it from false to true and
                    // does the startup, and every later run takes this branch and does no startup
                    // work.
                    if (!started.closed.compareAndSet(false, true)) {
                        val logger = Logger2.instance
                        xorDecode(byteArrayOf(), LaunchKeys.key)
                        logger.javaClass
                    } else {
                    val duration = started.delayMs
                    val animator = started.animator
                    val activity = started.activity
                    val consentChecked = ConsentManager.checkConsent(activity)
                    val requestedMode = started.playMode ?: PlayMode2.DEFAULT
                    // Only RETURNING is downgraded: RETURNING without consent resolves to DEFAULT,
                    // a null playMode becomes DEFAULT, and any other mode passes through
                    // unchanged.
                    val resolvedMode =
                        if (requestedMode == PlayMode2.RETURNING && !consentChecked) {
                            PlayMode2.DEFAULT
                        } else {
                            requestedMode
                        }
                    // The resolved mode is kept both on the scheduler and in the shared
                    // ConsentManager.status.
                    started.mode = resolvedMode
                    ConsentManager.status = resolvedMode
                    // The event is keyed on the requested mode, so a RETURNING that was downgraded
                    // for lack of consent is still tracked as RETURNING.
                    if (requestedMode != PlayMode2.DEFAULT) {
                        StartupTracker.trackEvent(
                            xorDecode(byteArrayOf(), LaunchKeys.key),
                            xorDecode(byteArrayOf(), LaunchKeys.key) to ConsentManager.checkConsent(activity), xorDecode(byteArrayOf(), LaunchKeys.key) to requestedMode
                        )
                    }
                    animator.setDuration(duration)
                    // The animator counts linearly from 1 to 100 over delayMs milliseconds. For
                    // example, with delayMs 2000 it reaches about 50 after one second, and each
                    // frame goes to the AnimatorUpdateHandler added below.
                    animator.setIntValues(1, 100)
                    animator.setInterpolator(LinearInterpolator())
                    val logger = Logger2.instance
                    xorDecode(byteArrayOf(), LaunchKeys.key)
                    xorDecode(byteArrayOf(), LaunchKeys.key)
                    xorDecode(byteArrayOf(), LaunchKeys.key)
                    started.prepareLaunch()
                    xorDecode(byteArrayOf(), LaunchKeys.key)
                    xorDecode(byteArrayOf(), LaunchKeys.key)
                    xorDecode(byteArrayOf(), LaunchKeys.key)
                    Objects.toString(requestedMode)
                    xorDecode(byteArrayOf(), LaunchKeys.key)
                    Objects.toString(started.mode)
                    xorDecode(byteArrayOf(), LaunchKeys.key)
                    logger.javaClass
                    animator.addUpdateListener(AnimatorUpdateHandler(started, 5))
                    // The start time comes from elapsedRealtime, which is monotonic and ignores
                    // wall-clock changes. It is taken immediately before start(), so elapsed time
                    // measured against it matches the animation.
                    started.startTime = SystemClock.elapsedRealtime()
                    animator.start()
                    xorDecode(byteArrayOf(), LaunchKeys.key)
                    xorDecode(byteArrayOf(), LaunchKeys.key)
                    started.onAnimationStarted()
                    // The consent request depends on the resolved mode, so a RETURNING that was
                    // downgraded to DEFAULT skips it.
                    if (started.mode != PlayMode2.DEFAULT) {
                    val country = started.label
                    val language = country ?: ""
                    val retryPolicy = LazyFactory(13)

                    // This is reset before the asynchronous request is issued.
                    ConsentManager.requested = false

                    val params =
                        if (language.isNotBlank()) {
                            val debugSettings =
                                ConsentDebugSettings.Builder(activity)
                                    .setDebugGeography(
                                        ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA
                                    )
                                    .addTestDeviceHashedId(language)
                                    .build()

                            ConsentRequestParameters.Builder()
                                .setConsentDebugSettings(debugSettings)
                                .setTagForUnderAgeOfConsent(false)
                                .build()
                        } else {
                            ConsentRequestParameters.Builder()
                                .setTagForUnderAgeOfConsent(false)
                                .build()
                        }

                    val info =
                        UserMessagingPlatform.getConsentInformation(activity)

                    // The consent information is stored before the request is made, so it is
                    // already reachable while the update is pending.
                    ConsentManager.consentInformation = info

                    // requestConsentInfoUpdate is asynchronous. MultiCallback is the success
                    // listener and CallbackAdapter is the failure listener, and both receive the
                    // same LazyFactory instance.
                    info.requestConsentInfoUpdate(
                        activity,
                        params,
                        MultiCallback(19, activity, retryPolicy),
                        CallbackAdapter(retryPolicy, 23)
                    )

                    xorDecode(byteArrayOf(), LaunchKeys.key)
                    Objects.toString(started.mode)
                    xorDecode(byteArrayOf(), LaunchKeys.key)
                    if (country == null || country.isBlank()) {
                        xorDecode(byteArrayOf(), LaunchKeys.key)
                    }
                    }
                }
                }
                17 -> {
                    InMobiAudio.a(param as InMobiAudio)
                }
                18 -> {
                    val fragment = param as BaseItemAdapter<*>
                    // The paused flag is cleared before the NONE state is sent, so anything
                    // reacting to the notification sees the adapter as not paused.
                    fragment.paused = false
                    fragment.notifyState(NoneLoadState.NONE)
                }
                19 -> {
                    val owner = param as FragmentLazyInvoker
                    val checker = owner.owner.recyclerHelper
                    // With no recyclerHelper nothing happens. Otherwise its second component must
                    // be a VisibleItemTracker.
                    if (checker != null) {
                        (checker.second as VisibleItemTracker).reportVisibleItems()
                    }
                }
                20 -> {
                    // A null job is ignored. cancel(null) cancels with the default cancellation
                    // cause.
                    val job = param as Job?
                    if (job != null) job.cancel(null)
                }
                21 -> {
                    val owner = param as DramaPlayerFragment4
                    // Playback is paused only once ListUnwrapper.initialized is true. Otherwise
                    // this code has no effect.
                    if (ListUnwrapper.initialized) {
                        xorDecode(byteArrayOf(), ByteKeys.key)
                        xorDecode(byteArrayOf(), ByteKeys.key)
                        owner.pausePlay()
                    }
                }
                23 -> {
                    MaxAdPlacer.z2z5Z(param as MaxAdPlacer)
                }
                24 -> {
                    MaxNativeAdView.z2Z5z(param as MaxNativeAdView)
                }
                25 -> {
                    (param as MediaController).release()
                }
                27 -> {
                    MessagingServiceImpl.z2zz(param as CommunicatorMessageImpl)
                }
                28 -> {
                    MoreOfferContainerView.z2Z5z(param as MoreOfferContainerView)
                }

            else -> {
                (param as MaterialBackOrchestrator).startListeningForBackCallbacksWithPriorityOverlay()
            }
        }
    }
}
