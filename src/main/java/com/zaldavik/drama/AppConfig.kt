/*
 * Turns immersive player events into updates on the PlayerActivity it holds weakly: playback
 * state, current index, watch history, event reports, native ad pages and the control views. Each
 * handler that uses the activity resolves activityRef first and returns early (false or an empty
 * list where a value is due) once the activity has been collected, so this listener never keeps it
 * alive. Work is split between fresh Dispatchers.Main scopes, the activity's lifecycleScope and
 * the app scope from CrashLogHelper; reports go through ProcessTraceHelper.reportEvent with
 * summary, the current index and adRuleHelper. shouldUpdateMediaSession is set by
 * onEpisodeSelected (index 1), onEpisodeShared, onDataRefreshed and onUnlockRequested's caller
 * flow, and is consumed once by the next onPageScrolled, which also counts pageCounter up from the
 * reset done in onEpisodeShared.
 */
package com.zaldavik.drama

import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import app.ads.feed.views.NativeAdContainer
import app.ads.feed.views.NativeAdView
import app.ui.player.detail.PlayerActivity
import app.ui.player.detail.controls.CollectView
import app.ui.player.detail.controls.ControlButton
import app.ui.player.detail.controls.EpisodeChooserView
import app.ui.player.detail.controls.LoadingView
import app.ui.player.detail.controls.ProgressSeekView
import app.ui.player.detail.controls.ResolutionView
import app.ui.player.overlay.widgets.InteractiveNativeAdView
import app.ui.player.overlay.widgets.StaticNativeAdView
import app.ui.player.overlay.widgets.SwipeGuideView
import com.bytedance.sdk.shortplay.api.PSSDK
import com.zaldavik.drama.StringDecoder.Companion.xorDecode
import j.drama.play.jowosdk.entity.response.DramaInfo
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference
import kotlin.jvm.internal.Ref

/**
 * 播放器 UI/视图回调。持有 Activity 弱引用。
 * 作为 ImmersivePlayerListener 实现提供播放器事件监听。
 *
 * @param activity 关联的 PlayerActivity
 * @param summary 短剧信息
 * @param dramaInfo 详细剧集信息
 */
class AppConfig(
    activity: PlayerActivity,
    @JvmField val summary: DramaSummary?,
    val dramaInfo: DramaInfo
) : ImmersivePlayerListener {

    init {
        xorDecode(byteArrayOf(), ByteKeys.key)
        xorDecode(byteArrayOf(), ByteKeys.key)
        xorDecode(byteArrayOf(), ByteKeys.key)
    }

    /** Activity 弱引用 */
    val activityRef = WeakReference(activity)

    /** 进度回调计数器 */
    var pageCounter = 0

    /**
     * Records index as the activity's playback state; only index 1 also saves watch history and
     * asks the next onPageScrolled to rebuild media data. If the activity is gone, nothing is
     * recorded.
     */
    override fun onEpisodeSelected(dramaInfo: DramaInfo, index: Int) {
        xorDecode(byteArrayOf(), ByteKeys.key)
        DebugLogs.logger.log(xorDecode(byteArrayOf(), ByteKeys.key))
        xorDecode(byteArrayOf(), ByteKeys.key)
        xorDecode(byteArrayOf(), ByteKeys.key)
        // Index 2 decodes the first byte table and every other index the second, both with the
        // same key.
        when (index) {
            2 -> {
                xorDecode(
                    byteArrayOf(
                        0x89.toByte(), 0xCE.toByte(), 0x92.toByte(), 0xD1.toByte(), 0x8C.toByte(), 0x81.toByte(),
                        0x89.toByte(), 0xF1.toByte(), 0x9C.toByte(), 0xD2.toByte(), 0xA0.toByte(), 0x87.toByte()
                    ),
                    ByteKeys.key
                )
            }
            else -> {
                xorDecode(
                    byteArrayOf(
                        0x89.toByte(), 0xF9.toByte(), 0xB3.toByte(), 0xD1.toByte(), 0xB5.toByte(), 0xA5.toByte(),
                        0x89.toByte(), 0xF1.toByte(), 0x9C.toByte(), 0xD2.toByte(), 0xA0.toByte(), 0x87.toByte()
                    ),
                    ByteKeys.key
                )
            }
        }
        val activity = activityRef.get()
        if (activity != null) {
            activity.mCurrentPlaybackState = index
            if (index == 1) {
                summary?.let { drama ->
                    CoroutineScope(Dispatchers.Main).launch {
                        // The scope is created on the spot and is not bound to the activity
                        // lifecycle, so the save runs even if the activity finishes meanwhile;
                        // nothing is saved when summary is null.
                        activity.saveWatchHistory(drama)
                    }
                }
                activity.shouldUpdateMediaSession = true
            }
        }
    }

    /**
     * Handles a click on episode index: reports every click, reports once per drama when past 95%
     * of the episodes, and on the last episode stops immersive mode and starts the next drama at
     * most once.
     */
    override fun onEpisodeClicked(dramaInfo: DramaInfo, index: Int) {
        xorDecode(byteArrayOf(), ByteKeys.key)
        DebugLogs.logger.log(xorDecode(byteArrayOf(), ByteKeys.key))
        xorDecode(byteArrayOf(), ByteKeys.key)
        xorDecode(byteArrayOf(), ByteKeys.key)
        val activity = activityRef.get() ?: return

        val s = xorDecode(byteArrayOf(), ByteKeys.key)
        val idx = activity.currentIndex
        val helper = activity.adRuleHelper
        ProcessTraceHelper.reportEvent(s, summary, idx, helper)
        // Float division, e.g. index 58 of 60 gives 0.967 and passes the check, while 57 of 60
        // gives exactly 0.95 and does not. With dramaCount 0 a positive index yields Infinity
        // (passes) and index 0 yields NaN (fails).
        val progress = index.toFloat() / dramaInfo.dramaCount
        if (progress > 0.95f) {
            val originalS = xorDecode(byteArrayOf(), ByteKeys.key)
            // The key joins a decoded prefix with the drama's sourceId, so the flag is kept per
            // drama; summary must be non-null here or the !! throws.
            val key = originalS + summary!!.sourceId
            if (!(AppUtils2.loadFallbackConfig().getValue(false, key) as Boolean)) {
                ProcessTraceHelper.reportEvent(
                    xorDecode(byteArrayOf(), ByteKeys.key),
                    summary,
                    activity.currentIndex,
                    activity.adRuleHelper
                )
                AppUtils2.loadFallbackConfig().putValue(true, key)
            }
        }
        // Reached only when index equals dramaCount exactly; larger indexes do not trigger it.
        if (index == dramaInfo.dramaCount) {
            ProcessTraceHelper.reportEvent(
                xorDecode(byteArrayOf(), ByteKeys.key),
                summary,
                activity.currentIndex,
                activity.adRuleHelper
            )
            // Does nothing if the fragment reference is null or already cleared.
            activity.detailFragmentRef?.get()?.requestStopImmersiveMode()

            xorDecode(byteArrayOf(), ByteKeys.key)
            val playInfo = activity.cachedShortPlay
            // The flag is set before launching, so a second click on the last episode cannot start
            // the next drama twice; it stays true for the rest of the activity's life.
            if (playInfo != null && !activity.hasAutoPlayedNextDrama) {
                activity.hasAutoPlayedNextDrama = true

                DebugLogs.logger.log(xorDecode(byteArrayOf(), ByteKeys.key))
                xorDecode(byteArrayOf(), ByteKeys.key)
                // lifecycleScope cancels the autoplay if the activity is destroyed.
                activity.lifecycleScope.launch {
                    activity.autoPlayNextDrama(playInfo)
                }
            }
        }
    }

    /**
     * Makes index the current episode, clears mCanDirectBack and flags a media refresh for the
     * next onPageScrolled.
     */
    override fun onEpisodeShared(dramaInfo: DramaInfo, index: Int) {
        xorDecode(byteArrayOf(), ByteKeys.key)
        val activity = activityRef.get() ?: return
        activity.currentIndex = index
        activity.mCanDirectBack = false
        activity.shouldUpdateMediaSession = true

        DebugLogs.logger.log(xorDecode(byteArrayOf(), ByteKeys.key))
        xorDecode(byteArrayOf(), ByteKeys.key)
        xorDecode(byteArrayOf(), ByteKeys.key)

        // Two thresholds: index 5 only checks the permission, index 6 and above both posts the
        // event and checks it.
        if (index >= 6) {
            EventLiveData.post(KeyValue(xorDecode(byteArrayOf(), ByteKeys.key), null))
        }
        if (index >= 5) {
            activity.checkPostPermission()
        }

        // Restarts the progress-tick count that onPageScrolled uses for its every-fifth-tick
        // reports.
        pageCounter = 0
        ProcessTraceHelper.reportEvent(
            xorDecode(byteArrayOf(), ByteKeys.key),
            summary,
            activity.currentIndex,
            activity.adRuleHelper
        )
        // The extra report is sent only when adRuleHelper exists and allows an ad at this index;
        // it passes 0 and null instead of the index and helper.
        activity.adRuleHelper?.takeIf { it.isAdAllowed(index, dramaInfo.dramaCount) }?.let {
            ProcessTraceHelper.reportEvent(
                xorDecode(byteArrayOf(), ByteKeys.key),
                summary,
                0,
                null
            )
        }

        // The app scope outlives the activity, and this block holds the activity strongly until it
        // finishes.
        CrashLogHelper.getAppScope().launch {
            activity.postEpisodeWatchHistory(this@AppConfig.dramaInfo, index, activity.cachedShortPlay)
        }
        // watchCount grows by one per call, and logMilestone gets the new value.
        activity.watchCount++
        AnalyticsEvents.logMilestone(activity.watchCount)
    }

    /**
     * Called per progress tick of page index: forwards progress, refreshes media data once per
     * flag, records playback history and sends periodic reports.
     */
    override fun onPageScrolled(index: Int, progress: Int, status: Int) {
        xorDecode(byteArrayOf(), ByteKeys.key)
        val activity = activityRef.get() ?: return
        activity.currentIndex = index

        // Skipped when the sparse array is null or has no listener for this index.
        activity.progressChangeListenerSparseArray?.get(index)?.onProgressChanged(progress, status)

        if (activity.shouldUpdateMediaSession) {
            val airplayId = activity.cachedShortPlay
            airplayId?.let {
                // cachedShortPlay is changed in place before the media data is built from it.
                it.currentEpisode = index
                it.progress = progress
                it.status = status
                CoroutineScope(Dispatchers.Main).launch {
                    MediaGenerator.createCurrentMediaData(it)
                }
            }
            activity.detailFragmentRef?.get()?.let { fragmentAction ->
                xorDecode(byteArrayOf(), ByteKeys.key)
                // The runtime steps keep this order: set the fragment, attach, refresh, destroy
                // and drop any pending fragment, then commit.
                AppRuntime.detailFragment = fragmentAction
                AppRuntime.attach()
                AppRuntime.refresh()
                val fragment = AppRuntime.pendingFragment
                fragment?.onDestroy()
                AppRuntime.pendingFragment = null
                AppRuntime.commit()
            }
            // Cleared so later ticks skip this block until a handler sets the flag again.
            activity.shouldUpdateMediaSession = false
        }

        CrashLogHelper.getAppScope().launch {
            // activityRef is read again inside the coroutine, so the update is skipped if the
            // activity was collected by then.
            activityRef.get()?.updatePlaybackHistory(index, progress, status)
        }
        // Tick 5 takes the first branch with its log; ticks 10, 15, 20… take the second; e.g. tick
        // 7 reports nothing.
        pageCounter++
        if (pageCounter == 5) {
            DebugLogs.logger.log(xorDecode(byteArrayOf(), ByteKeys.key))
            xorDecode(byteArrayOf(), ByteKeys.key)
            ProcessTraceHelper.reportEvent(
                xorDecode(byteArrayOf(), ByteKeys.key),
                summary,
                activity.currentIndex,
                activity.adRuleHelper
            )
        } else if (pageCounter % 5 == 0) {
            ProcessTraceHelper.reportEvent(
                xorDecode(byteArrayOf(), ByteKeys.key),
                summary,
                activity.currentIndex,
                activity.adRuleHelper
            )
        }
    }

    /**
     * 按广告策略与解锁状态判断该位置。
     *
     * @param position 页面位置
     */
    override fun isPageSelected(position: Int): Boolean {
        // Returns true only when the ad policy is enabled, the one-time highlight skip does not
        // apply, the ad config can show, and position is marked 1 in unlockedIndexes.
        xorDecode(byteArrayOf(), ByteKeys.key)
        val activity = activityRef.get() ?: return false
        val adPolicy = activity.playerAdPolicy

        if (!adPolicy.isEnabled()) {
            DebugLogs.logger.log(xorDecode(byteArrayOf(), ByteKeys.key))
            xorDecode(byteArrayOf(), ByteKeys.key)
            xorDecode(byteArrayOf(), ByteKeys.key)
            return false
        }

        // 从高亮片段进入时，对起始集只跳过一次
        if (activity.isFromHighLight
            && activity.isHighLight
            && !activity.adHasJumpHighLight
            && activity.startFromIndex > 1
            && activity.startFromIndex == position
        ) {
            // Set before returning so the highlight start page is skipped only once.
            activity.adHasJumpHighLight = true
            return false
        }

        val adConfig = adPolicy.adConfig
        // When the ad cannot show, its resources are released before refusing the page.
        if (!NativeAdManager.canShow(adConfig)) {
            DebugLogs.logger.log(xorDecode(byteArrayOf(), ByteKeys.key))
            xorDecode(byteArrayOf(), ByteKeys.key)
            xorDecode(byteArrayOf(), ByteKeys.key)
            NativeLayoutBinder.releaseResources(adPolicy.adConfig)
            return false
        }

        // Positions absent from unlockedIndexes fall back to 0 and therefore return false.
        val unlocked = activity.unlockedIndexes[position, 0] == 1
        DebugLogs.logger.log(xorDecode(byteArrayOf(), ByteKeys.key))
        xorDecode(byteArrayOf(), ByteKeys.key)
        xorDecode(byteArrayOf(), ByteKeys.key)
        return unlocked
    }

    override fun onPlayerReset() {
        // 无操作
    }

    override fun onPlaybackCompleted() {
        // 无操作
    }

    /**
     * 页面切换到 [position] 时按页面类型更新界面。
     *
     * @param position 页面位置
     * @param listener 页面类型
     */
    override fun setOnPageChangeListener(position: Int, listener: CoverSource) {
        // NATIVE pages hide the top bar and status bar and run the native ad display; every other
        // page type notifies the collect view, reports an unlock after an ad page and restores the
        // bars.
        xorDecode(byteArrayOf(), ByteKeys.key)
        DebugLogs.logger.log(xorDecode(byteArrayOf(), ByteKeys.key))
        xorDecode(byteArrayOf(), ByteKeys.key)
        xorDecode(byteArrayOf(), ByteKeys.key)
        xorDecode(byteArrayOf(), ByteKeys.key)
        val activity = activityRef.get() ?: return
        when (listener) {
            CoverSource.NATIVE -> {
                DebugLogs.logger.log(xorDecode(byteArrayOf(), ByteKeys.key))
                xorDecode(byteArrayOf(), ByteKeys.key)
                summary?.let { drama ->
                    CoroutineScope(Dispatchers.Main).launch {
                        activity.saveWatchHistory(drama)
                    }
                }
                // The playback coordinator is cleared before the native page takes over.
                PlaybackCoordinator.getInstance().clear()

                activity.hideTop()
                activity.hideStatusBar()
                activity.showNat = true
                xorDecode(byteArrayOf(), ByteKeys.key)

                PlayerViews.resetPagerState(activity)
                // Only positions with an attached native ad that have not finished their
                // first-swipe help go on to the ad setup.
                if (position !in activity.episodeNativeAdAttachedPagerPositions) return
                if (position in activity.episodeNativeFirstSwipeHelpDone) return
                xorDecode(byteArrayOf(), ByteKeys.key)
                val detailFragment = activity.detailFragmentRef?.get() ?: return
                // Any missing fragment, container or ad view ends the setup silently.
                val container = detailFragment.findViewAtPosition(R.id.player_nat) as NativeAdContainer? ?: return
                val adView = ViewUtils3.findChildrenOfType(container, NativeAdView::class.java).firstOrNull() ?: return
                ViewUtils3.makeVisible(adView)
                val closeAction = Ref.ObjectRef<ActionDispatcher2>()
                val noGuide = Ref.BooleanRef()
                noGuide.element = true
                val isNativeMode = activity.playerAdPolicy.isNativeMode()

                // The swipe guide is added only in native mode and only while isOverGuideNat is
                // false.
                if (!activity.isOverGuideNat && isNativeMode) {
                    val guide = SwipeGuideView(activity).apply {
                        this.setScrollOver(ActionDispatcher2(this, activity, closeAction, 11))
                    }
                    container.addView(guide)
                    noGuide.element = false
                }

                val config = AppUtils.getConfig()
                // Native mode uses the nativeConfig, otherwise the defaultConfig from the play
                // config.
                adView.setConfig(if (isNativeMode) config.playConfig.nativeConfig else config.playConfig.defaultConfig)
                PlayerViews.topMargin(container)
                xorDecode(byteArrayOf(), ByteKeys.key)
                xorDecode(byteArrayOf(), ByteKeys.key)
                xorDecode(byteArrayOf(), ByteKeys.key)
                adView.hashCode()
                ViewUtils3.makeGone(adView)
                val onClick = ActivityAction2(activity, 6, 0x00)
                val dismiss = ActionFunction2(23, activity, container)
                // The safe casts skip the callbacks when the ad view is not of the type the mode
                // expects.
                if (isNativeMode) {
                    (adView as? InteractiveNativeAdView)?.setOnClick(onClick)
                    (adView as? InteractiveNativeAdView)?.setOnEnd(dismiss)
                } else {
                    (adView as? StaticNativeAdView)?.setOnEnd(dismiss)
                }
                closeAction.element = ActionDispatcher2(position, adView, container, activity, 13)
                xorDecode(byteArrayOf(), ByteKeys.key)
                xorDecode(byteArrayOf(), ByteKeys.key)
                val show = NativeAdAction(activity, noGuide, position, closeAction, adView, 2)
                // Marks that a native page was shown, so the next non-native page reports the
                // unlock.
                activity.lastNatShow = true
                show.invoke()
            }

            else -> {
                // 收藏视图选中
                val detailFragment = activity.detailFragmentRef?.get()
                // The collect view is found by the id that onObtainPlayerControlViews gives it.
                detailFragment?.let {
                    (it.findViewAtPosition(R.id.play_collect_view) as CollectView?)
                        ?.onSelected(activity.cachedShortPlay, position)
                }

                // 上一页为原生广告时
                if (activity.lastNatShow) {
                    // Reset first so the unlock is reported once per native page.
                    activity.lastNatShow = false
                    AnalyticsEvents.reportAchievementUnlocked()
                    // activityRef is read again inside the coroutine, so nothing is reported if
                    // the activity was collected.
                    CrashLogHelper.getAppScope().launch(ScopeExceptionHandler(CoroutineExceptionHandler.Key)) {
                        activityRef.get()?.let { PlayerActivity.reportUnlocked(it) }
                    }
                }

                // 恢复沉浸式 UI
                if (activity.immersiveMode) {
                    // Bars stay hidden in immersive mode and are shown again otherwise.
                    activity.hideTop()
                    activity.hideStatusBar()
                } else {
                    activity.showTop()
                    activity.showStatusBar()
                }
                activity.showNat = false
                // Swiping is turned back on for non-native pages.
                PlayerViews.findViewPager(activity)?.isUserInputEnabled = true
            }
        }
    }

    override fun getCloseAction(): () -> Unit {
        // A new ActionChecker3 is built on each call.
        return ActionChecker3(this, 19)
    }

    /**
     * 进入沉浸式模式。
     */
    override fun onEnterImmersiveMode() {
        val activity = activityRef.get() ?: return
        // immersiveMode is what the non-native page branch reads to decide whether to hide or show
        // the bars.
        activity.immersiveMode = true
        activity.hideTop()
        activity.hideStatusBar()
    }

    /**
     * 退出沉浸式模式。
     */
    override fun onExitImmersiveMode() {
        val activity = activityRef.get() ?: return
        // Cleared so later page changes show the top bar and status bar again.
        activity.immersiveMode = false
        activity.showTop()
        activity.showStatusBar()
    }

    /**
     * 提供播放器控制视图。
     */
    override fun onObtainPlayerControlViews(): List<View> {
        // Returns the controls in a fixed order; without an activity the list is empty.
        xorDecode(byteArrayOf(), ByteKeys.key)
        val activity = activityRef.get() ?: return emptyList()

        // The three 32dp buttons sit at the right edge with bottom margins 211, 155 and 99 dp, 56
        // dp apart. Only this view gets an id, used later for lookup.
        val collectView = CollectView(activity).apply {
            id = R.id.play_collect_view
            layoutParams = FrameLayout.LayoutParams(DisplayUtils.dp(32), DisplayUtils.dp(32)).apply {
                gravity = Gravity.BOTTOM or Gravity.END
                bottomMargin = DisplayUtils.dp(211)
                rightMargin = DisplayUtils.dp(16)
            }
            setOnClick(ActionHandler2(25, this@AppConfig, activity))
        }
        val episodeView = EpisodeChooserView(activity).apply {
            layoutParams = FrameLayout.LayoutParams(DisplayUtils.dp(32), DisplayUtils.dp(32)).apply {
                gravity = Gravity.BOTTOM or Gravity.END
                bottomMargin = DisplayUtils.dp(155)
                rightMargin = DisplayUtils.dp(16)
            }
            setShowChooseIndexDialog(ActionCallback(5, this@AppConfig, activity))
        }
        val resolutionView = ResolutionView(activity).apply {
            layoutParams = FrameLayout.LayoutParams(DisplayUtils.dp(32), DisplayUtils.dp(32)).apply {
                gravity = Gravity.BOTTOM or Gravity.END
                bottomMargin = DisplayUtils.dp(99)
                rightMargin = DisplayUtils.dp(16)
            }
            setShowHdDialog(ActionFunction2(22, this@AppConfig, activity))
        }
        // The loading view is 50dp, centred, and built with the theme wrapper.
        val loadingView: View = LoadingView(ContextThemeWrapper(activity, R.style.scenoilag)).apply {
            layoutParams = FrameLayout.LayoutParams(DisplayUtils.dp(50), DisplayUtils.dp(50)).apply {
                gravity = Gravity.CENTER
            }
        }
        // The control button gets no layout params here.
        val controlButton: View = ControlButton(activity).apply {
            setOnClickListener(ClickRouter(activity, 7))
        }
        // The seek view fills the parent and carries the touch-stop and bind-data callbacks.
        val seekView = ProgressSeekView(activity).apply {
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )
            setOnStopTrackingTouch(TouchAction(activity, 4))
            setBindItemData(BindAction(activity, 17))
        }
        return listOf(collectView, episodeView, resolutionView, loadingView, controlButton, seekView)
    }

    override fun onVideoInfoFetched(playInfo: PSSDK.VideoPlayInfo) {
        xorDecode(byteArrayOf(), ByteKeys.key)
        xorDecode(byteArrayOf(), ByteKeys.key)
        val activity = activityRef.get() ?: return
        // Stored on the activity for later use; ignored if the activity is gone.
        activity.currentVideoPlayInfo = playInfo
    }

    override fun onDataRefreshed() {
        val activity = activityRef.get() ?: return
        // Makes the next onPageScrolled rebuild media data.
        activity.shouldUpdateMediaSession = true
    }

    /**
     * 解锁请求。
     *
     * @param dramaInfo 短剧信息
     * @param index 索引
     * @param callback 解锁回调
     */
    override fun onUnlockRequested(dramaInfo: DramaInfo, index: Int, callback: UnlockListener) {
        // With ads enabled and index marked 1, the top view is made transparent, watch history is
        // saved and a native ad is attached with callback passed to its handler; otherwise the
        // episode is unlocked at once.
        xorDecode(byteArrayOf(), ByteKeys.key)
        xorDecode(byteArrayOf(), ByteKeys.key)
        val activity = activityRef.get() ?: return
        if (activity.playerAdPolicy.isEnabled() && activity.unlockedIndexes[index, 0] == 1) {
            DebugLogs.logger.log(xorDecode(byteArrayOf(), ByteKeys.key))
            xorDecode(byteArrayOf(), ByteKeys.key)
            xorDecode(byteArrayOf(), ByteKeys.key)
            activity.topViewAlpha = 0.0f
            summary?.let { drama ->
                CoroutineScope(Dispatchers.Main).launch {
                    activity.saveWatchHistory(drama)
                }
            }

            NativeAdManager.attachToActivity(
                activity,
                activity.playerAdPolicy.adConfig,
                ActionChecker3(dramaInfo, 20),
                ActionHandler2(29, callback, activity)
            )
        } else {
            // Also reached when the policy is disabled or the index is not marked 1 in
            // unlockedIndexes.
            callback.onShortPlayUnlocked()
        }
    }

    /** The remote store client's setup ([AppConfig3]), as the integrity checks read it. */
    companion object {
        /**
         * current() and getInstance() both return AppConfig3.getConfig().
         */
        @JvmStatic
        fun current(): AppConfig3.Config = AppConfig3.getConfig()

        @JvmStatic
        fun getInstance(): AppConfig3.Config = AppConfig3.getConfig()

        /**
         * Reads AppConfig3.current directly, so it can be null where the two functions above go
         * through getConfig().
         */
        @JvmStatic
        val cachedConfig: AppConfig3.Config?
            get() = AppConfig3.current
    }
}
