/*
 * Relays player callbacks for one drama into the hosting activity's shared state: the current
 * index, playback state, immersive mode and native-ad flags. Along the way it launches coroutines
 * that sync the episode, report progress, prefetch content and auto-play the next drama. Ad gating
 * runs in two steps: the player asks isNeedBlock whether an episode is gated, then calls
 * showAdIfNeed, which either shows a native ad or unlocks at once through the callback.
 * onItemSelected switches the activity between video pages and native-ad pages, and
 * onObtainPlayerControlViews supplies the overlay buttons that later lookups depend on.
 */
package com.zaldavik.drama

import android.app.Service
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.lifecycle.lifecycleScope
import com.telvafen.exoplayer.api.data.HVideoFragmentViewAction
import sytetor.offerne.condicat.gronves.jostlspin.CrodiblService
import java.util.Objects
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import zalrono.absuespoi.restescu.populipa.Embemica
import zalrono.absuespoi.restescu.populipa.Erodea
import zalrono.sticrea.bolbonus.compitio.VirtiativActivity
import zalrono.sticrea.bolbonus.compitio.furnit.Autoble
import zalrono.sticrea.bolbonus.compitio.furnit.Choleeris
import zalrono.sticrea.bolbonus.compitio.furnit.Persatio
import zalrono.sticrea.bolbonus.compitio.furnit.Pretsca
import zalrono.sticrea.bolbonus.compitio.furnit.Reuarbou
import zalrono.sticrea.bolbonus.compitio.furnit.Vaclusio
import zalrono.sticrea.bolbonus.demolisti.possenou.Joinuffal
import zalrono.sticrea.bolbonus.demolisti.possenou.Objepoll
import zalrono.sticrea.bolbonus.demolisti.possenou.Prommisti

/**
 * The constructor's cachedShortPlay is kept apart from activity.cachedShortPlay, which most
 * callbacks re-read and null-check on every call.
 */
class DramaPlayerListener(
    val activity: VirtiativActivity,
    val cachedShortPlay: DramaSummary,
    val shortPlay: ShortPlay2,
    val autoPlayEnabled: Boolean
) : PlayerEventListener2 {
    /**
     * This one instance is handed to every episode picker that createPlaybackSession builds.
     */
    val playerOptions: AdRuleHelper = AdRuleHelper(3, 1)

    /**
     * This is the highest episode index reached, floored at 1, so playMode 0 gives 1 and playMode
     * 5 gives 5. It only ever grows, in onShortPlayPlayed.
     */
    var maxIndexReached = maxOf(cachedShortPlay.playMode, 1)
    var lastVideoInfo: VideoPlayInfo? = null
    /**
     * Once this is set, every later onVideoInfoFetched applies it instead of choosing the last
     * supported resolution again.
     */
    var pendingResolution: QualityOption? = null
    var firstRequestDone = false

    companion object {
        /**
         * Used as the log message in onVideoInfoFetched, onPlayFailed and onItemSelected.
         */
        @JvmField
        val TAG: String = StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)

        @JvmStatic
        fun buildBottomRightLayoutParams(bottomMarginDp: Int): FrameLayout.LayoutParams {
            return FrameLayout.LayoutParams(DimensionUtils.dpToPx(32), DimensionUtils.dpToPx(32)).apply {
                gravity = Gravity.BOTTOM or Gravity.END
                bottomMargin = DimensionUtils.dpToPx(bottomMarginDp)
                rightMargin = DimensionUtils.dpToPx(16)
            }
        }
    }

    /**
     * Passes maxIndexReached so the picker sees the furthest episode reached, not just the current
     * one. The trial-limit callback is forwarded unchanged.
     */
    fun createPlaybackSession(currentIndex: Int, onTrialEpisodeLimit: (Any?) -> Unit): EpisodePickerDialog {
        return EpisodePickerDialog(
            activity,
            cachedShortPlay.resolveTitle(),
            cachedShortPlay.countEpisodes(),
            shortPlay.id.toString(),
            StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key),
            currentIndex,
            maxIndexReached,
            playerOptions,
            onTrialEpisodeLimit
        )
    }

    /**
     * Returns the first attached fragment that is a DetailFragment, or null when none is attached.
     */
    fun findDetailFragment(): DetailFragment? {
        return activity.supportFragmentManager.fragments.firstOrNull { it is DetailFragment } as? DetailFragment
    }

    /**
     * Over-scroll needs no handling here.
     */
    override fun onOverScroll(direction: Int) {
    }

    /**
     * Runs each time an episode starts. It records the index on the activity, clears
     * mCanDirectBack and syncs the episode when the activity holds a drama.
     */
    override fun onShortPlayPlayed(
        tellaTo: ShortPlay2,
        currentIndex: Int,
        info: ShortPlayInfo
    ) {
        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
        activity.currentIndex = currentIndex
        activity.mCanDirectBack = false
        val currentShortPlay = activity.cachedShortPlay
        if (currentShortPlay != null) {
            // The sync runs in lifecycleScope, so it is cancelled if the activity is destroyed.
            activity.lifecycleScope.launch {
                syncEpisode(currentShortPlay, currentIndex)
            }
        }

        // This raises the high-water mark only. Example: with maxIndexReached 3 and playMode 3,
        // playing episode 5 sets both to 5 and prefetches from 5; replaying episode 4 afterwards
        // changes nothing.
        if (currentIndex > maxIndexReached) {
            maxIndexReached = currentIndex
            if (currentIndex > cachedShortPlay.playMode) {
                cachedShortPlay.playMode = currentIndex
                // Prefetch runs on the app-wide scope with the IO dispatcher, so it can outlive
                // this activity.
                CrashLogHelper.getAppScope().launch(Dispatchers.IO) {
                    prefetchFrom(this@DramaPlayerListener, currentIndex)
                }
            }
        }
    }

    override fun onVideoPlayStateChanged(
        tellaTo: ShortPlay2,
        currentIndex: Int,
        state: Int
    ) {
        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
        // Only the latest state is kept on the activity; no transitions are tracked here.
        activity.currentPlaybackState = state
        Logger2.instance.d(StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key))
        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
        activity.currentIndex
    }

    override fun onVideoInfoFetched(
        tellaTo: ShortPlay2,
        index: Int,
        info: VideoPlayInfo
    ) {
        Logger2.instance.d(TAG)
        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
        Objects.toString(info.supportedResolutions)
        // The resolution for every new video comes from here. Example: supported [480, 720, 1080]
        // with current 720 makes 1080 pending and pushes it to the fragment. Later fetches then
        // reuse 1080, whatever their own lists end with.
        val pendingChoice = pendingResolution
        if (pendingChoice != null) {
            activity.currentDetailFragment()?.setResolution(pendingChoice)
            lastVideoInfo = VideoPlayInfo.withResolution(info, pendingChoice)
        } else {
            // 优先使用列表末尾的分辨率，只有在列表为空时才退回 currentResolution。
            val highestSupported = info.supportedResolutions.lastOrNull()
            val enriched = if (highestSupported != null) {
                // When the last entry already equals the current resolution, pendingResolution
                // stays null, so the next fetch chooses again.
                if (highestSupported != info.currentResolution) {
                    pendingResolution = highestSupported
                    activity.currentDetailFragment()?.setResolution(highestSupported)
                }
                VideoPlayInfo.withResolution(info, highestSupported)
            } else {
                info
            }
            lastVideoInfo = enriched
        }
    }

    /**
     * Handles three stages in order: a report on every completion, a one-time near-end report, and
     * a finale stage that only the episode whose index equals the total reaches.
     */
    override fun onVideoPlayCompleted(tellaTo: ShortPlay2, index: Int) {
        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
        // Nothing is reported when the activity has no drama cached.
        val cachedShortPlay = activity.cachedShortPlay ?: return
        Logger2.instance.d(StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key))
        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
        ProcessTraceHelper.reportEvent(
            StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key),
            cachedShortPlay,
            activity.currentIndex,
            activity.adRuleHelper
        )

        val totalEpisodes = tellaTo.total
        // The totalEpisodes > 0 check guards the division. Example: with 40 episodes, index 39
        // gives 0.975 and fires, while index 38 gives exactly 0.95 and does not, since the test is
        // strict.
        if (totalEpisodes > 0 && index.toFloat() / totalEpisodes.toFloat() > 0.95f) {
            // The flag key carries the sourceId, so the near-end event is sent at most once per
            // drama while the stored flag remains.
            val fallbackKey = StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key) + cachedShortPlay.sourceId
            val alreadyReported = AppUtils2.loadFallbackConfig().getValue(false, fallbackKey) as Boolean
            if (!alreadyReported) {
                ProcessTraceHelper.reportEvent(
                    StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key),
                    cachedShortPlay,
                    activity.currentIndex,
                    activity.adRuleHelper
                )
                AppUtils2.loadFallbackConfig().putValue(true, fallbackKey)
            }
        }

        // Every episode except the one whose index equals the total stops here.
        if (index != totalEpisodes) {
            return
        }

        ProcessTraceHelper.reportEvent(
            StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key),
            cachedShortPlay,
            activity.currentIndex,
            activity.adRuleHelper
        )
        // Immersive mode is left before the next drama is started.
        activity.detailFragment?.requestStopImmersiveMode()

        // 处理完成：自动播放下一部短剧。
        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
        // The activity's drama is read again, and the method exits if it has since been cleared.
        val nextPlay = activity.cachedShortPlay ?: return
        // The flag is set before launching, so a repeated completion callback cannot start
        // playNextDrama a second time.
        if (activity.hasAutoPlayedNextDrama) {
            return
        }
        activity.hasAutoPlayedNextDrama = true
        Logger2.instance.d(StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key))
        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
        activity.isFromDeeplink
        activity.lifecycleScope.launch {
            playNextDrama(nextPlay, activity)
        }
    }

    /**
     * An entry of 1 in unlockedIndexes, with the ad policy enabled, routes through a native ad.
     * ActionHandler2 then holds the unlock callback. Any other case, including a missing entry
     * that defaults to 0, unlocks immediately.
     */
    override fun showAdIfNeed(
        tellaTo: ShortPlay2,
        currentIndex: Int,
        callback: UnlockCallback
    ) {
        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
        if (activity.playerAdPolicy.isEnabled() &&
            activity.unlockedIndexes.get(currentIndex, 0) == 1
        ) {
            Logger2.instance.d(StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key))
            StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
            StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
            Objects.toString(activity.playerAdPolicy.placement)
            // The top view is hidden and the interstitial flag raised before the ad attaches.
            activity.setTopViewAlpha(0f)
            activity.isShowingEpisodeInterstitial = true
            // 停止前台服务并移除通知
            RemoteFetcher2.updateSessionPlayer(null)
            // The session player is cleared and the foreground notification removed while the ad
            // covers playback.
            CrodiblService.instance?.stopForeground(Service.STOP_FOREGROUND_REMOVE)
            NativeAdManager.attachToActivity(
                activity,
                activity.playerAdPolicy.placement,
                ActivityCallbacks(activity, 1),
                ActionHandler2(currentIndex, activity, callback)
            )
        } else {
            Logger2.instance.d(StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key))
            StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
            callback.onShortPlayUnlocked()
        }
    }

    /**
     * Returns false whenever ads are disabled or cannot be shown. Otherwise the unlockedIndexes
     * entry for the index decides, except for the one landing-episode exemption below.
     */
    override fun isNeedBlock(shortPlay: ShortPlay2, currentIndex: Int): Boolean {
        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
        val adEnabled = activity.playerAdPolicy.isEnabled()
        if (!adEnabled) {
            return false
        }
        if (!NativeAdManager.canShow(activity.playerAdPolicy.placement)) {
            Logger2.instance.d(StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key))
            StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
            StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
            // Resources for the placement are released whenever it cannot show, so an unusable
            // placement is not kept.
            NativeLayoutBinder.releaseResources(activity.playerAdPolicy.placement)
            return false
        }
        // This skip fires at most once per activity flag. Example: with startFromIndex 7 and entry
        // 7 set to 1, the first check of 7 returns false and later checks return true. A start at
        // index 1 never takes this path.
        if (
            !activity.skippedInterstitialForLandingEpisode &&
            activity.startFromIndex > 1 &&
            currentIndex == activity.startFromIndex &&
            activity.unlockedIndexes.get(currentIndex, 0) == 1
        ) {
            activity.skippedInterstitialForLandingEpisode = true
            Logger2.instance.d(StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key))
            StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
            StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
            return false
        }

        val isLocked = activity.unlockedIndexes.get(currentIndex, 0) == 1
        Logger2.instance.d(StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key))
        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
        return isLocked
    }

    /**
     * The current index is updated even when no drama is cached; only the report is skipped.
     */
    override fun onProgressChange(
        shortPlay: ShortPlay2,
        currentIndex: Int,
        watchedDuration: Int,
        totalDuration: Int
    ) {
        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
        activity.currentIndex = currentIndex
        val cachedShortPlay = activity.cachedShortPlay ?: return

        // A report coroutine is launched on every progress tick, tied to the activity lifecycle.
        activity.lifecycleScope.launch {
            reportProgress(cachedShortPlay, currentIndex, watchedDuration, totalDuration)
        }
    }

    /**
     * Returns false in every case after logging.
     */
    override fun onPlayFailed(error: PlayError): Boolean {
        Logger2.instance.d(TAG)
        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
        return false
    }

    override fun onObtainPlayerControlViews(): List<View> {
        // All controls are inflated with this themed wrapper rather than the activity's own theme.
        val themedContext = ContextThemeWrapper(activity, R.style.scenoilag)

        return listOf(
            Choleeris(themedContext).apply {
                // onItemSelected finds this view by this id through findViewAtPosition and rebinds
                // it per episode, so the id must stay.
                id = R.id.play_collect_view
                setCachedShortPlay(this@DramaPlayerListener.cachedShortPlay)
                setCollectedState(this@DramaPlayerListener.shortPlay.isCollected)
                layoutParams = buildBottomRightLayoutParams(bottomMarginDp = 211)
            },
            Pretsca(themedContext).apply {
                layoutParams = buildBottomRightLayoutParams(bottomMarginDp = 155)
                // Tapping it opens the episode chooser through the listener callbacks.
                setShowChooseIndexDialog(ListenerCallbacks(this@DramaPlayerListener, 2))
            },
            Vaclusio(themedContext).apply {
                layoutParams = buildBottomRightLayoutParams(bottomMarginDp = 99)
                setShowHdDialog(ListenerActions(this@DramaPlayerListener, 15))
            },
            Persatio(themedContext).apply {
                // A full-width, 48dp-high bar pinned to the bottom. Seeks are routed back through
                // this listener.
                layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    DimensionUtils.dpToPx(48)
                ).apply {
                    gravity = Gravity.BOTTOM
                }
                setOnSeekListener(SeekCallbacks(this@DramaPlayerListener, 0))
            },
            Reuarbou(themedContext),
            Autoble(themedContext)
        )
    }

    override fun onEnterImmersiveMode() {
        // The activity owns immersive state; onItemSelected reads it later to decide whether to
        // show the top bar.
        activity.setImmersiveMode(true)
    }

    override fun onExitImmersiveMode() {
        activity.setImmersiveMode(false)
    }

    /**
     * Subtitle track changes need no handling here.
     */
    override fun onSubtitleTracksChanged(tracks: List<*>) {
    }

    /**
     * Each page change is classed by item type. VIDEO counts as a drama page, and anything else is
     * treated as a native-ad page.
     */
    override fun onItemSelected(position: Int, mediaTitle: PlayerItem, episodeIndex: Int) {
        //播放控制器 - 选中指定item时区分短剧与原生广告
        Logger2.instance.d(TAG)
        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
        Objects.toString(mediaTitle)
        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)

        fun getActionTypeByMediaTitle(mediaTitle: PlayerItem): PageKind {
            return when (mediaTitle) {
                PlayerItem.VIDEO -> PageKind.SHORT
                else -> PageKind.NATIVE
            }
        }
        //根据显示的内容
        var actionType: PageKind = getActionTypeByMediaTitle(mediaTitle)
        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
        // The activity's index follows the selected page before either branch runs.
        activity.currentIndex = episodeIndex
        Logger2.instance.d(StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key))
        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
        when (actionType) {
            PageKind.SHORT -> {
                val shortPlay: ShortPlay2? = activity.shortPlay
                val detailFragment = activity.detailFragment
                val detailView = detailFragment as? HVideoFragmentViewAction

                if (shortPlay != null && detailView != null) {
                    // Rebinds the collect button on the page at this position to the selected
                    // episode.
                    detailView.findViewAtPosition<View>(R.id.play_collect_view, position)?.let {
                        val collectionView = it as Choleeris
                        collectionView.bindItemData(shortPlay, episodeIndex)
                    }
                }
                //原生页已结束 刷新更新下
                if (activity.lastNatShow) {
                    // lastNatShow is set when a between-episode native ad is shown. Clearing it
                    // here means the refresh runs once per return from such an ad.
                    activity.lastNatShow = false
                    activity.lifecycleScope.launch {
                        val currentShortPlay = activity.cachedShortPlay
                        currentShortPlay?.let {
                            refreshAndUpdate(currentShortPlay)
                        }
                    }
                }
                // Chrome visibility follows the activity's immersive flag.
                if (activity.immersiveMode) {
                    activity.hideTop()
                    activity.hideStatusBar()
                } else {
                    activity.showTop()
                    activity.showStatusBar()
                }
                //原生页显示状态
                activity.isShowNat = false
                // Swiping is re-enabled here, undoing the lock applied on the first front native
                // ad.
                activity.currentViewPager()?.isUserInputEnabled = true
            }

            PageKind.NATIVE -> {
                Logger2.instance.d(StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key))
                StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
                // Native pages always hide the top bar and status bar.
                activity.hideTop()
                activity.hideStatusBar()

                activity.isShowNat = true
                // 停止前台服务并移除通知
                RemoteFetcher2.updateSessionPlayer(null)
                CrodiblService.instance?.stopForeground(Service.STOP_FOREGROUND_REMOVE)
                // On the first display of the front native ad, swiping is locked and the method
                // returns. Later displays of it do nothing beyond the tracking event.
                if (position == activity.frontNativeAdViewPosition) {
                    //原生页面Show
                    StartupTracker.trackEvent(StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key))
                    if (activity.isFirstShowFrontNativeAd) {
                        activity.currentViewPager()?.isUserInputEnabled = false
                        activity.isFirstShowFrontNativeAd = false
                        return
                    }
                } else {
                    // 剧集间插入的原生广告
                    StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
                    // The positions are sorted before the membership checks below use them.
                    AdSceneUtils.sortEpisodePositions(activity)
                    // An ad is set up only for a position that has one attached and whose
                    // first-swipe help is not yet done.
                    var hasCenterNat =
                        activity.episodeNativeAdAttachedPagerPositions.contains(position)
                    hasCenterNat =
                        hasCenterNat && !activity.episodeNativeFirstSwipeHelpDone.contains(position)

                    if (hasCenterNat) {
                        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
                        val detailFragment = activity.detailFragment
                        val detailView = detailFragment as? HVideoFragmentViewAction
                        detailView?.findViewAtPosition<View>(R.id.player_nat)?.let {
                            val playerNatView = it as Embemica
                            // The method returns when the container holds no Erodea child.
                            val actionNatView = ViewUtils3.findChildrenOfType(playerNatView, Erodea::class.java).firstOrNull() as Erodea? ?: return
                            ViewUtils3.makeVisible(actionNatView)
                            // 原生广告结束时的回调，由引导视图与展示回调共享
                            val onNativeFinish = Ref.ObjectRef<(() -> Unit)?>()
                            // Swipe interruption is on by default and is turned off only when the
                            // guide view is added.
                            val interruptSwipe = Ref.BooleanRef()
                            interruptSwipe.element = true
                            val nativeEnabled = activity.playerAdPolicy.isNativeEnabled()
                            // The guide view is added only when the guide has not already been
                            // passed and native mode is enabled.
                            if (!activity.isOverGuideNat && nativeEnabled) {
                                val guideView = Objepoll(activity)
                                guideView.setScrollOver(ActionHandler3(guideView, activity, onNativeFinish, 0))
                                playerNatView.addView(guideView)
                                interruptSwipe.element = false
                            }
                            // The config code is taken from the primary or secondary ad settings,
                            // depending on native mode.
                            val signalCode = when (nativeEnabled) {
                                true -> StartupTracker.getSettings().adConfig.primary
                                false -> StartupTracker.getSettings().adConfig.secondary
                            }
                            actionNatView.setConfig(signalCode)

                            val statusBarHeight = CrashLogHelper.getStatusBarHeight()
                            // The margin puts the view below the status bar. Example: at density 3
                            // with a 72px status bar, it is 6 + 72 = 78px.
                            val startMargin = DimensionUtils.dpToPx(2) + statusBarHeight

                            val boltImageView = playerNatView.findViewById<View>(R.id.gigalde)

                            (boltImageView?.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin = startMargin
                            Logger2.instance.d(StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key))
                            StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
                            StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
                            actionNatView.hashCode()
                            ViewUtils3.makeGone(actionNatView)

                            val pager = activity.currentViewPager()
                            val clickCallback = ViewPagerCallbacks(7, pager, activity)
                            val showNatFinish = ActionHandler3(pager, playerNatView, activity)
                            // When native mode is on, only a Joinuffal view gets click and end
                            // handlers. When it is off, only a Prommisti view gets an end handler.
                            // Any other view type is left unwired.
                            when (nativeEnabled) {
                                true -> (actionNatView as? Joinuffal)?.let { natView ->
                                    natView.onClick = clickCallback
                                    natView.onEnd = showNatFinish
                                }
                                false -> (actionNatView as? Prommisti)?.onEnd = showNatFinish
                            }
                            onNativeFinish.element = ActionHandler3(position, actionNatView, playerNatView, activity)
                            Logger2.instance.d(StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key))
                            StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
                            val surgeController = NativeShowCallback(
                                pager,
                                interruptSwipe,
                                position,
                                onNativeFinish,
                                actionNatView,
                                activity
                            )
                            // Marks the ad as shown, so returning to a video page triggers the
                            // refresh above.
                            activity.lastNatShow = true
                            surgeController.invoke()
                            return
                        }
                    }
                }
            }
        }
    }
}
