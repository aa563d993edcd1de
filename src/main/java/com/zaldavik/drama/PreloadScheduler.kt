package com.zaldavik.drama

import android.animation.ValueAnimator
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.withResumed
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean
import zalrono.sticrea.bolbonus.demolisti.urbrgeou.SmelltioActivity

/**
 * The splash screen's controller, the base of the splash observers. [startPlayback] runs the
 * progress (0 to 100 over [delayMs], AnimatorUpdateHandler kind 5 moves [progress]), asks for the
 * ads consent and lets the subclass look for the splash ad ([onRender]); a fetched ad is shown at once ([resumeTask]) or
 * loaded into [container] first ([dispatchTask]) and shown when the progress ends ([startLoad]).
 * When the progress ends with no ad on screen, or a shown ad closes or fails, the screen moves on
 * ([finishPlayback]).
 */
abstract class PreloadScheduler(
    activity: ComponentActivity?,
    @JvmField val tag: String?,
    @JvmField val container: ViewGroup?,
    @JvmField val playMode: PlayMode2?,
    @JvmField val delayMs: Long,
    sourceId: String?,
    hostHolder: ExecutionContext?,
) : DefaultLifecycleObserver {
    lateinit var activity: ComponentActivity

    /** The splash ad's placement. */
    @JvmField
    var sourceId: String = sourceId.orEmpty()

    val placement: String get() = sourceId

    lateinit var hostHolder: ExecutionContext

    /** What drives the progress (the host). */
    lateinit var delegate: ExecutionContext

    @JvmField
    var progress = 0

    @JvmField
    var isLoading = false

    /** A loaded ad waits to be shown. */
    @JvmField
    var isReady = false

    /** The load state ([changeState]). */
    @JvmField
    var loadStatus = 0

    /** The splash is over (an ad shows or the screen moved on). */
    @JvmField
    var finished = false

    @JvmField
    var paused = false

    @JvmField
    var needsRestart = false

    @JvmField
    var cancelled = false

    /** Only the first fetched ad is handed on. */
    @JvmField
    val initialized = AtomicBoolean(false)

    /** The ad being loaded. */
    @JvmField
    var adHolder: AdHolder? = null

    /** The ad on screen. */
    @JvmField
    var runningTask: AdHolder? = null

    private var navigated = false

    /** Set once the splash has started ([startPlayback] runs once). */
    @JvmField
    val closed = AtomicBoolean(false)

    /** The progress animation (0 to 100). */
    @JvmField
    val animator = ValueAnimator()

    /** The consent mode the splash runs in. */
    @JvmField
    var mode: PlayMode2? = null

    @JvmField
    var startTime = 0L

    /** The hashed id of a consent test device; none in a release. */
    @JvmField
    var label: String? = null

    /** The callback of the ad on screen: it closed, failed or could not show. */
    @JvmField
    val lazyInit: Lazy<(Any?) -> Any?> = lazy { DispatchFunction(WeakReference(this), 11) }

    /** The callback of the ad being loaded. */
    @JvmField
    val resultHandler: Lazy<(ActivityAdState) -> Unit> = lazy { { state: ActivityAdState -> onLoadResult(state) } }

    init {
        if (activity != null) this.activity = activity
        if (hostHolder != null) {
            this.hostHolder = hostHolder
            this.delegate = hostHolder
        }
    }

    /** Starts looking for the splash ad. */
    protected abstract fun onRender()

    /** Stops looking for it. */
    protected abstract fun onDetach()

    /** Waits for the search to end. */
    abstract suspend fun onEventHandled()

    /** The screen came back after it was left during the progress. */
    protected abstract fun onRestart()

    /** The progress ended: a loaded ad shows now. */
    open suspend fun onEventReceived() {
        if (isReady && !isLoading) startLoad(this)
    }

    /** Starts the progress and the search for the ad (once), with the consent request (DispatchRunnable kind 16). */
    fun startPlayback() {
        DispatchRunnable(this, 16).run()
    }

    /** Before the progress starts: nothing shown, nothing counted yet. */
    fun prepareLaunch() {
        progress = 0
        finished = false
    }

    /** The progress runs: the search for the ad starts. */
    fun onAnimationStarted() = onRender()

    /** Waits until the screen is in front, so that an ad never shows behind another app. */
    suspend fun awaitDelay() {
        activity.withResumed { }
    }

    fun hasNavigated(): Boolean = navigated

    /** Lets go of the shown ad. */
    fun release() {
        runningTask?.destroy()
        runningTask = null
    }

    /** Ends the splash and opens the next screen (once). */
    fun finishPlayback() {
        finished = true
        animator.cancel()
        onDetach()
        if (navigated) return
        navigated = true
        (activity as? SmelltioActivity)?.toMain()
    }

    private fun onLoadResult(state: ActivityAdState) {
        isLoading = false
        when (state) {
            ActivityAdState.LOADED -> {
                isReady = true
                changeState(this, 3)
                TaskWrapper(12, this, { startLoad(this) }).invoke()
            }
            ActivityAdState.LOAD_FAILED -> {
                adHolder = null
                changeState(this, 4)
                if (progress >= 100) finishPlayback()
            }
            else -> Unit
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        paused = true
    }

    override fun onResume(owner: LifecycleOwner) {
        paused = false
        if (needsRestart) {
            needsRestart = false
            onRestart()
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        animator.cancel()
        onDetach()
    }

    companion object {
        @JvmStatic
        fun finishPlayback(scheduler: PreloadScheduler) = scheduler.finishPlayback()

        /** No ad for this start (the app was opened by a link): straight on. */
        @JvmStatic
        fun handleDeepLink(scheduler: PreloadScheduler) = scheduler.finishPlayback()

        @JvmStatic
        fun changeState(scheduler: PreloadScheduler, state: Int) {
            scheduler.loadStatus = state
        }

        /** Shows the loaded ad, or moves on when there is none. */
        @JvmStatic
        fun startLoad(scheduler: PreloadScheduler) {
            val ad = scheduler.adHolder
            if (ad == null || scheduler.finished) {
                scheduler.finishPlayback()
                return
            }
            scheduler.adHolder = null
            scheduler.isReady = false
            ClickListener(scheduler, ad, false, 0).invoke()
        }

        /** Logs why the splash ended (1: the progress ran out, 2: an ad shows). */
        @JvmStatic
        fun reportExit(scheduler: PreloadScheduler, reason: Int) {
            StartupTracker.trackEvent(StringDecoder.decode(byteArrayOf(), ByteKeys.KEY) + reason)
        }

        /** How long the search for the ad may take. */
        @JvmStatic
        fun computeDelay(scheduler: PreloadScheduler): Long = scheduler.delayMs

        /** A fetched ad that is ready to show (a video): it shows now. */
        @JvmStatic
        fun resumeTask(scheduler: PreloadScheduler, ad: AdHolder) {
            ClickListener(scheduler, ad, false, 0).invoke()
        }

        /** A fetched ad that must load into the splash first. */
        @JvmStatic
        fun dispatchTask(scheduler: PreloadScheduler, ad: AdHolder, mask: Int) {
            TaskWrapper(11, scheduler, ad).invoke()
        }
    }
}
