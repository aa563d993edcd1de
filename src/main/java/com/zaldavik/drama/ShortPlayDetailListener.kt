/*
 * Connects the short-play SDK's detail-page callbacks to the hosting activity. It records the
 * current episode, decides whether an episode is gated behind a native ad and shows that ad,
 * builds the player's overlay controls, and reports playback progress and completion events.
 * Nearly every callback reads or writes mutable fields on the activity, such as currentIndex,
 * isShowNat, lastNatShow, immersiveMode and shouldUpdateMediaSession, so state left by one
 * callback steers later ones. For example, onShortPlayPlayed and a playback state of 2 set
 * shouldUpdateMediaSession, and the next onProgressChange consumes it once.
 */
package com.zaldavik.drama

import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.lifecycle.lifecycleScope
import com.bytedance.sdk.shortplay.api.EpisodeData
import com.bytedance.sdk.shortplay.api.PSSDK
import com.bytedance.sdk.shortplay.api.ShortPlay
import com.telvafen.byteplus.action.VideoFragmentViewAction
import com.ss.ttvideoengine.Resolution
import java.lang.ref.WeakReference
import java.util.Objects
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import zalrono.absuespoi.restescu.populipa.Embemica
import zalrono.absuespoi.restescu.populipa.Erodea
import zalrono.sticrea.bolbonus.demolisti.monotatio.despotio.Attamen
import zalrono.sticrea.bolbonus.demolisti.monotatio.despotio.Brochhook
import zalrono.sticrea.bolbonus.demolisti.monotatio.despotio.DepstuffActivity
import zalrono.sticrea.bolbonus.demolisti.monotatio.despotio.Fracentar
import zalrono.sticrea.bolbonus.demolisti.monotatio.despotio.Medigri
import zalrono.sticrea.bolbonus.demolisti.monotatio.despotio.Tacklgoal
import zalrono.sticrea.bolbonus.demolisti.monotatio.despotio.Teamende
import zalrono.sticrea.bolbonus.demolisti.possenou.Joinuffal
import zalrono.sticrea.bolbonus.demolisti.possenou.Objepoll
import zalrono.sticrea.bolbonus.demolisti.possenou.Prommisti

/**
 * Holds the activity both as a strong property, used by almost every callback, and through a weak
 * reference that only onObtainPlayerControlViews reads; cachedShortPlay may be null and is checked
 * before most uses.
 */
class ShortPlayDetailListener(
    val activity: DepstuffActivity,
    val cachedShortPlay: DramaSummary?,
    private val shortPlay: ShortPlay
) : PSSDK.ShortPlayDetailPageListener {

    init {
        val key = DecodeKeys.key
        StringDecoder.decode(byteArrayOf(), key)
        StringDecoder.decode(byteArrayOf(), key)
        StringDecoder.decode(byteArrayOf(), key)
    }

    /**
     * If the activity has been collected, onObtainPlayerControlViews returns an empty list instead
     * of building views.
     */
    private val activityRef = WeakReference(activity)
    /**
     * Counts onProgressChange calls since the last onShortPlayPlayed, which resets it to zero; the
     * fifth-callback reports depend on this count.
     */
    private var progressEventCount = 0

    /**
     * position is the pager position and index is the episode index; the AD branch prepares a
     * native ad page, and every other item type restores normal playback chrome.
     */
    override fun onItemSelected(position: Int, itemType: PSSDK.ShortPlayDetailPageListener.ItemType, index: Int) {
        val key = DecodeKeys.key
        StringDecoder.decode(byteArrayOf(), key)
        // Stored before branching so that both branches and later progress callbacks see the newly
        // selected episode.
        activity.currentIndex = index
        StringDecoder.decode(byteArrayOf(), key)
        StringDecoder.decode(byteArrayOf(), key)

        when (itemType) {
            PSSDK.ShortPlayDetailPageListener.ItemType.AD -> {
                StringDecoder.decode(byteArrayOf(), key)
                StringDecoder.decode(byteArrayOf(), key)
                // Launched in a fresh Main-dispatcher scope that is not tied to the activity
                // lifecycle, so the sync is not cancelled with the activity.
                cachedShortPlay?.let { item ->
                    CoroutineScope(Dispatchers.Main).launch { syncMap(item) }
                }

                // On an ad page the top bar and status bar are hidden and isShowNat marks that a
                // native ad is showing; the non-ad branch clears it again.
                ServiceLocator.getTracker().clear()
                activity.hideTop()
                activity.hideStatusBar()
                activity.isShowNat = true

                StringDecoder.decode(byteArrayOf(), key)
                // Positions are refreshed before the membership checks below, so they test the
                // current attached-ad and swipe-help lists.
                NativeAdViews.refreshNativeAdPositions(activity)

                // Native ad page whose first-swipe guide has not been shown yet
                if (activity.episodeNativeAdAttachedPagerPositions.contains(position) && !activity.episodeNativeFirstSwipeHelpDone.contains(position)) {
                    StringDecoder.decode(byteArrayOf(), key)
                    // Each of these three lookups returns from onItemSelected entirely when it
                    // fails, so no guide is shown and lastNatShow keeps its earlier value.
                    val fragmentView = (activity.detailFragment as? VideoFragmentViewAction) ?: return
                    val playerNat = (fragmentView.findViewAtPosition(R.id.player_nat) as Embemica?) ?: return
                    val nativeAdLayout = ViewUtils3.findChildrenOfType(playerNat, Erodea::class.java).firstOrNull() as Erodea? ?: return

                    // The layout is made visible while its config and the top margin are applied,
                    // then made gone again before its callbacks are wired.
                    ViewUtils3.makeVisible(nativeAdLayout)
                    // gesturePage is a mutable holder so the overlay dispatcher built below can
                    // capture it before its element is assigned; handInGesture starts true and
                    // becomes false only when that overlay is added.
                    val gesturePage = Ref.ObjectRef<ActionDispatcher2>()
                    val handInGesture = Ref.BooleanRef()
                    handInGesture.element = true
                    val isAlt = activity.playerAdPolicy.isAlternate
                    // The scroll-over overlay is added only under the alternate policy and only
                    // while isOverGuideNat is false.
                    if (!activity.isOverGuideNat && isAlt) {
                        val sco = Objepoll(activity)
                        sco.setScrollOver(ActionDispatcher2(sco, activity, gesturePage, 5))
                        playerNat.addView(sco)
                        handInGesture.element = false
                    }

                    // The alternate policy takes primaryList from the startup settings; otherwise
                    // fallbackList is used.
                    val configs = if (isAlt) {
                        StartupTracker.getSettings().config.primaryList
                    } else {
                        StartupTracker.getSettings().config.fallbackList
                    }
                    nativeAdLayout.setConfig(configs)
                    NativeAdViews.applyTopMargin(playerNat)

                    StringDecoder.decode(byteArrayOf(), key)
                    StringDecoder.decode(byteArrayOf(), key)
                    StringDecoder.decode(byteArrayOf(), key)
                    nativeAdLayout.hashCode()
                    ViewUtils3.makeGone(nativeAdLayout)
                    val scrollOverCom = ActivityAction(activity, 5)
                    val nc = ActionFunction2(17, activity, playerNat)
                    // Under the alternate policy a Joinuffal layout gets both click and end
                    // callbacks, otherwise a Prommisti layout gets only the end callback; a layout
                    // of neither matching type gets no callback.
                    if (isAlt) {
                        (nativeAdLayout as? Joinuffal)?.also {
                            it.onClick = scrollOverCom as () -> Unit
                            it.onEnd = nc as () -> Unit
                        }
                    } else {
                        (nativeAdLayout as? Prommisti)?.also {
                            it.onEnd = nc as () -> Unit
                        }
                    }

                    // Assigned after the overlay captured the holder, so the overlay sees this
                    // dispatcher only by reading the element later.
                    gesturePage.element = ActionDispatcher2(position, nativeAdLayout, playerNat, activity, 6)
                    StringDecoder.decode(byteArrayOf(), key)
                    StringDecoder.decode(byteArrayOf(), key)

                    // Invoked immediately with the gesture flag, the position, the gesture holder
                    // and the layout.
                    val swipeHelpDone = SwipeHelpDoneAction(activity, handInGesture, position, gesturePage, nativeAdLayout, 0)

                    // Set so that the next non-ad selection reports the event and preloads the
                    // short play once.
                    activity.lastNatShow = true
                    swipeHelpDone()
                }
            }

            else -> {
                // Moves the pager without animation to the selected position.
                activity.viewPager2?.setCurrentItem(position, false)

                val fragmentView = activity.detailFragment as? VideoFragmentViewAction
                val detailFragment = activity.detailFragment
                if (detailFragment != null && fragmentView != null) {
                    // The collect view is bound only when the detail fragment implements
                    // VideoFragmentViewAction and the view is found.
                    val playCollectView = fragmentView.findViewAtPosition(R.id.play_collect_view) as Tacklgoal?
                    playCollectView?.bindItemData(detailFragment, shortPlay, index)
                }

                // One-shot: only the first content page after an ad page reports and preloads,
                // because the flag is cleared first.
                if (activity.lastNatShow) {
                    activity.lastNatShow = false
                    AnalyticsEvents.reportAchievementUnlocked()
                    // The preload runs in the application scope with an exception handler, so it
                    // is not cancelled with the activity.
                    val adpsCoroutineHandlerA = ScopeExceptionHandler(CoroutineExceptionHandler)
                    CrashLogHelper.getAppScope().launch(adpsCoroutineHandlerA) {
                        preloadShortPlay(shortPlay)
                    }
                }

                // Chrome follows the immersiveMode flag maintained by onEnterImmersiveMode and
                // onExitImmersiveMode.
                if (activity.immersiveMode) {
                    activity.hideTop()
                    activity.hideStatusBar()
                } else {
                    activity.showTop()
                    activity.showStatusBar()
                }

                activity.isShowNat = false
                activity.viewPager2?.setUserInputEnabled(true)
            }
        }
    }

    /**
     * The checks run in order and the first match decides. Ads disabled gives false. The highlight
     * start episode is let through once; for example, with startFromIndex 3 the first call for
     * index 3 returns false and sets adHasJumpHighLight, so a later call for index 3 falls through
     * to the last check. A startFromIndex of 0 or 1 is never let through this way.
     */
    override fun isNeedBlock(shortPlay1: ShortPlay, index: Int): Boolean {
        val key = DecodeKeys.key
        StringDecoder.decode(byteArrayOf(), key)
        if (!activity.playerAdPolicy.isAdEnabled) {
            StringDecoder.decode(byteArrayOf(), key)
            StringDecoder.decode(byteArrayOf(), key)
            StringDecoder.decode(byteArrayOf(), key)
            return false
        }
        if (activity.isFromHighLight && activity.isHighLight && !activity.adHasJumpHighLight && activity.startFromIndex > 1 && activity.startFromIndex == index) {
            StringDecoder.decode(byteArrayOf(), key)
            StringDecoder.decode(byteArrayOf(), key)
            activity.adHasJumpHighLight = true
            return false
        }
        // When the placement cannot show an ad, its resources are released and the episode is not
        // blocked.
        if (!NativeAdManager.canShow(activity.playerAdPolicy.placement)) {
            StringDecoder.decode(byteArrayOf(), key)
            StringDecoder.decode(byteArrayOf(), key)
            StringDecoder.decode(byteArrayOf(), key)
            NativeLayoutBinder.releaseResources(activity.playerAdPolicy.placement)
            return false
        }
        // Only an entry equal to 1 blocks; a missing index defaults to 0 and is not blocked.
        val blocked = activity.unlockedIndexes.get(index, 0) == 1
        StringDecoder.decode(byteArrayOf(), key)
        StringDecoder.decode(byteArrayOf(), key)
        StringDecoder.decode(byteArrayOf(), key)
        return blocked
    }

    /**
     * Returns six themed views in a fixed order: collect button, episode chooser, resolution
     * button, a centred view, a back view and a full-size progress view.
     */
    override fun onObtainPlayerControlViews(): List<View> {
        val activity = activityRef.get() ?: return emptyList()

        val key = DecodeKeys.key
        StringDecoder.decode(byteArrayOf(), key)
        StringDecoder.decode(byteArrayOf(), key)
        StringDecoder.decode(byteArrayOf(), key)

        // Every view is inflated with the scenoilag style through this wrapper instead of the bare
        // activity theme.
        val wrapper = ContextThemeWrapper(activity, R.style.scenoilag)

        val tacklgoal = Tacklgoal(wrapper).apply {
            id = R.id.play_collect_view
            layoutParams = ButtonLayouts.createButtonParams(211)
            onClick = ActionFunction(4, activity, cachedShortPlay) as (ShortPlay, Boolean) -> Unit
        }

        val medigri = Medigri(wrapper).apply {
            layoutParams = ButtonLayouts.createButtonParams(155)
            showChooseIndexDialog = AdPlacementAction(cachedShortPlay, activity, this@ShortPlayDetailListener.shortPlay, 1) as (Int, ShortPlay) -> Any?
        }

        val buds = Brochhook(wrapper).apply {
            layoutParams = ButtonLayouts.createButtonParams(99)
            setShowHdDialog(ActionFunction2(19, cachedShortPlay, activity) as () -> Unit)
        }

        val caterpillar = Attamen(wrapper).apply {
            // A 50 by 50 dp square, centred in its parent.
            layoutParams = FrameLayout.LayoutParams(DimensionUtils.dpToPx(50), DimensionUtils.dpToPx(50)).apply { gravity = Gravity.CENTER }
        }

        val retun = Teamende(wrapper).apply {
            setOnClickListener(ActivityClickListener(activity, 2))
        }

        val packo = Fracentar(wrapper).apply {
            // -1 is MATCH_PARENT, so this view fills its parent in both directions.
            layoutParams = FrameLayout.LayoutParams(-1, -1)
            setOnStopTrackingTouch(DetailCallback(activity, 5) as (Int) -> Unit)
            setBindItemData(SwitchingFunction2(activity, 13) as (Int, ProgressChangeListener) -> Unit)
        }

        return listOf(tacklgoal, medigri, buds, caterpillar, retun, packo)
    }

    /**
     * The immersiveMode flag is read again by onItemSelected when returning from an ad page.
     */
    override fun onEnterImmersiveMode() {
        activity.immersiveMode = true
        activity.hideTop()
        activity.hideStatusBar()
    }

    override fun onExitImmersiveMode() {
        activity.immersiveMode = false
        activity.showTop()
        activity.showStatusBar()
    }

    override fun onOverScroll(index: Int) {
    }

    /**
     * Only codes 10011 and 10013 show a toast and return true; every other code returns false
     * without any UI.
     */
    override fun onPlayFailed(errorInfo: PSSDK.ErrorInfo): Boolean {
        val key = DecodeKeys.key
        StringDecoder.decode(byteArrayOf(), key)
        StringDecoder.decode(byteArrayOf(), key)
        StringDecoder.decode(byteArrayOf(), key)
        Objects.toString(errorInfo)
        when (errorInfo.code) {
            10011 -> {
                AppContextProvider.showToast(activity, AppContextProvider.getFormattedString(R.string.infslim))
            }

            10013 -> {
                AppContextProvider.showToast(activity, AppContextProvider.getFormattedString(R.string.stuheri))
            }

            else -> {
                return false
            }
        }
        return true
    }

    override fun onProgressChange(shortPlay: ShortPlay, index: Int, currentTime: Int, totalTime: Int) {
        val key = DecodeKeys.key
        StringDecoder.decode(byteArrayOf(), key)
        activity.currentIndex = index

        // The listener registered for this episode, if any, receives every progress tick.
        val progressChangeListener = activity.progressChangeListenerSparseArray.get(index)
        progressChangeListener?.onProgressChanged(currentTime, totalTime)

        // Runs once per played episode: the flag is cleared at the end, and it is set again by
        // onShortPlayPlayed or by a playback state of 2.
        if (activity.shouldUpdateMediaSession) {
            activity.cachedShortPlay?.let {
                it.currentEpisode = index
                it.progress = currentTime
                // totalTime is stored in the status field alongside the episode and the current
                // position.
                it.status = totalTime
                CoroutineScope(Dispatchers.Main).launch { syncSuspend(it) }
            }

            val detailFragment = activity.detailFragment
            if (detailFragment != null) {
                StringDecoder.decode(byteArrayOf(), key)
                // The detail fragment is handed to StringDecoder before its release calls, and the
                // stats tracker is destroyed and cleared.
                StringDecoder.shortPlayFragment = detailFragment
                StringDecoder.releaseFragment()
                StringDecoder.releaseDetailFragment()
                StringDecoder.statsTracker?.onDestroy()
                StringDecoder.statsTracker = null
                StringDecoder.releasePreload()
            }
            activity.shouldUpdateMediaSession = false
        }

        // Launched on every tick in lifecycleScope, so pending calls are cancelled when the
        // activity is destroyed.
        activity.lifecycleScope.launch { fetchPage(index, currentTime, totalTime) }

        // Fifth progress callback
        progressEventCount++
        val c = progressEventCount
        // The counter is compared after incrementing. At the fifth tick both this and the next
        // report run, because 5 % 5 is 0; at ticks 10 and 15 only the next one runs.
        if (c == 5) {
            StringDecoder.decode(byteArrayOf(), key)
            StringDecoder.decode(byteArrayOf(), key)
            ProcessTraceHelper.reportEvent(StringDecoder.decode(byteArrayOf(), key), cachedShortPlay, activity.currentIndex, activity.adRuleHelper)
        }

        // Every fifth progress callback
        if (c % 5 == 0) {
            ProcessTraceHelper.reportEvent(StringDecoder.decode(byteArrayOf(), key), cachedShortPlay, activity.currentIndex, activity.adRuleHelper)
        }
    }

    /**
     * Each played episode blocks direct back, arms one progress update and, when shortPlay is
     * non-null, runs the checks and reports below.
     */
    override fun onShortPlayPlayed(shortPlay: ShortPlay?, index: Int, episodeData: EpisodeData?) {
        activity.mCanDirectBack = false
        activity.shouldUpdateMediaSession = true

        shortPlay?.let {
            val key = DecodeKeys.key
            StringDecoder.decode(byteArrayOf(), key)
            StringDecoder.decode(byteArrayOf(), key)
            StringDecoder.decode(byteArrayOf(), key)
            // The two thresholds overlap: episode 5 requests permissions only, and episode 6 or
            // later also posts the event.
            if (index >= 6) {
                EventLiveData.post(KeyValue(StringDecoder.decode(byteArrayOf(), key), null))
            }
            if (index >= 5) {
                ReflectionUtils.requestPermissionsOrShow(activity)
            }

            // Resets the count so the fifth-tick reports apply per episode.
            progressEventCount = 0
            ProcessTraceHelper.reportEvent(StringDecoder.decode(byteArrayOf(), key), cachedShortPlay, activity.currentIndex, activity.adRuleHelper)

            // The extra report passes null instead of the ad rule helper.
            if (activity.adRuleHelper.shouldTrigger(index, it.total)) {
                ProcessTraceHelper.reportEvent(StringDecoder.decode(byteArrayOf(), key), cachedShortPlay, activity.currentIndex, null)
            }

            activity.lifecycleScope.launch { saveLastWatched(index, it) }

            // watchCount grows by one per played episode with a non-null shortPlay, and each new
            // value is logged.
            activity.watchCount++
            AnalyticsEvents.logMilestone(activity.watchCount)
        }
    }

    /**
     * A resolution already chosen on the activity wins. Otherwise the last entry of
     * supportResolutions is applied when it differs from the current one; an empty list changes
     * nothing.
     */
    override fun onVideoInfoFetched(shortPlay: ShortPlay, index: Int, videoPlayInfo: PSSDK.VideoPlayInfo) {
        val key = DecodeKeys.key
        StringDecoder.decode(byteArrayOf(), key)
        StringDecoder.decode(byteArrayOf(), key)
        activity.currentVideoPlayInfo = videoPlayInfo
        StringDecoder.decode(byteArrayOf(), key)
        StringDecoder.decode(byteArrayOf(), key)
        StringDecoder.decode(byteArrayOf(), key)

        videoPlayInfo.run {
            Objects.toString(currentResolution)
            val resolution: Resolution? = activity.currentResolution
            if (resolution != null) {
                activity.detailFragment?.setResolution(resolution)
            } else {
                val resolutions = supportResolutions
                StringDecoder.decode(byteArrayOf(), key)
                val lastResolution = resolutions.lastOrNull()
                if (lastResolution != null && lastResolution != currentResolution) {
                    activity.detailFragment?.setResolution(lastResolution)
                }
            }
        }
    }

    /**
     * Completion reports every time, then checks the near-end ratio and the final episode
     * separately.
     */
    override fun onVideoPlayCompleted(shortPlay: ShortPlay, index: Int) {
        val key = DecodeKeys.key
        StringDecoder.decode(byteArrayOf(), key)
        StringDecoder.decode(byteArrayOf(), key)
        StringDecoder.decode(byteArrayOf(), key)
        StringDecoder.decode(byteArrayOf(), key)
        ProcessTraceHelper.reportEvent(StringDecoder.decode(byteArrayOf(), key), cachedShortPlay, activity.currentIndex, activity.adRuleHelper)

        // Integer index over total as a float, strictly greater than 0.95: with 40 episodes, index
        // 39 gives 0.975 and passes, while index 38 gives exactly 0.95 and does not. This branch
        // requires cachedShortPlay to be non-null.
        if (0.95f < index.toFloat() / shortPlay.total) {
            val recordKey = StringDecoder.decode(byteArrayOf(), key) + cachedShortPlay!!.sourceId
            // The flag is stored per sourceId, so this report runs at most once per drama across
            // sessions.
            if (AppUtils2.loadFallbackConfig().getValue(false, recordKey) as Boolean == false) {
                ProcessTraceHelper.reportEvent(StringDecoder.decode(byteArrayOf(), key), cachedShortPlay, activity.currentIndex, activity.adRuleHelper)
                AppUtils2.loadFallbackConfig().putValue(true, recordKey)
            }
        }

        // Only the final episode stops immersive mode and starts the next drama, and only once per
        // activity because hasAutoPlayedNextDrama is set first.
        if (index == shortPlay.total) {
            ProcessTraceHelper.reportEvent(StringDecoder.decode(byteArrayOf(), key), cachedShortPlay, activity.currentIndex, activity.adRuleHelper)
            activity.detailFragment?.requestStopImmersiveMode()
            StringDecoder.decode(byteArrayOf(), key)

            val currentShortPlay = activity.cachedShortPlay
            if (currentShortPlay != null && !activity.hasAutoPlayedNextDrama) {
                activity.hasAutoPlayedNextDrama = true
                Logger2.logEvent(StringDecoder.decode(byteArrayOf(), key))
                StringDecoder.decode(byteArrayOf(), key)
                activity.lifecycleScope.launch { runActivityResult(currentShortPlay, activity) }
            }
        }
    }

    override fun onVideoPlayStateChanged(shortPlay: ShortPlay, index: Int, playbackState: Int) {
        val key = DecodeKeys.key
        StringDecoder.decode(byteArrayOf(), key)
        activity.mCurrentPlaybackState = playbackState
        StringDecoder.decode(byteArrayOf(), key)
        StringDecoder.decode(byteArrayOf(), key)
        StringDecoder.decode(byteArrayOf(), key)
        // State 1 and every other state each take a different decode call.
        if (playbackState == 1) {
            StringDecoder.decode(byteArrayOf(-119, -50, -110, -47, -116, -127, -119, -15, -100, -46, -96, -121), key)
        } else {
            StringDecoder.decode(byteArrayOf(-119, -7, -77, -47, -75, -91, -119, -15, -100, -46, -96, -121), key)
        }

        // A playback state of 2 syncs the cached drama and arms one more progress update block in
        // onProgressChange.
        if (playbackState == 2) {
            cachedShortPlay?.let {
                CoroutineScope(Dispatchers.Main).launch { syncMap(it) }
            }
            activity.shouldUpdateMediaSession = true
        }
    }

    /**
     * Mirrors the final check of isNeedBlock but skips the highlight and canShow checks. A gated
     * episode hides the top view and attaches a native ad, passing the result listener to
     * ActionHandler2 instead of unlocking here. Every other episode is unlocked at once.
     */
    override fun showAdIfNeed(shortPlay: ShortPlay, index: Int, shortPlayBlockResultListener: PSSDK.ShortPlayBlockResultListener) {
        val key = DecodeKeys.key
        StringDecoder.decode(byteArrayOf(), key)
        StringDecoder.decode(byteArrayOf(), key)
        if (activity.playerAdPolicy.isAdEnabled && activity.unlockedIndexes.get(index, 0) == 1) {
            StringDecoder.decode(byteArrayOf(), key)
            StringDecoder.decode(byteArrayOf(), key)
            StringDecoder.decode(byteArrayOf(), key)
            activity.setTopViewAlpha(0f)
            cachedShortPlay?.let {
                CoroutineScope(Dispatchers.Main).launch { syncMap(it) }
            }

            NativeAdManager.attachToActivity(
                activity,
                activity.playerAdPolicy.placement,
                ShortPlayCallback(shortPlay, 26),
                ActionHandler2(4, shortPlayBlockResultListener, this)
            )

            return
        }

        shortPlayBlockResultListener.onShortPlayUnlocked()
    }
}
