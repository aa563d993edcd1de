/*
 * Connects a video player's callbacks to a ScenratioActivity. Each callback casts the stored
 * activity and updates its state: current index, immersive mode, native-ad visibility and playback
 * state. It also shows or hides the activity's top bar and status bar. Ad gating, event reporting,
 * resolution choice and cache work are passed to helper objects. The constructor picks one of two
 * modes: kind 0 holds the activity, drama summary, episode and a weak activity reference and acts
 * as the callback, while kind 1 reuses the same fields for four strings and an int that only
 * toString reads. pagerChangeCount is shared: onShortPlayPlayed resets it and onProgressChange
 * counts it up to decide when to report.
 */
package com.zaldavik.drama

import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.telvafen.byteplus.action.VideoFragmentViewAction
import com.ironsource.adqualitysdk.sdk.StringFog
import com.ss.ttvideoengine.Resolution
import java.lang.ref.WeakReference
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import zalrono.absuespoi.restescu.populipa.Embemica
import zalrono.absuespoi.restescu.populipa.Erodea
import zalrono.sticrea.bolbonus.counratin.Tracvei
import zalrono.sticrea.bolbonus.demolisti.possenou.Joinuffal
import zalrono.sticrea.bolbonus.demolisti.possenou.Objepoll
import zalrono.sticrea.bolbonus.demolisti.possenou.Prommisti
import zalrono.sticrea.bolbonus.desitim.ScenratioActivity
import zalrono.sticrea.bolbonus.desitim.infosanc.Equwam
import zalrono.sticrea.bolbonus.desitim.infosanc.Grosssine
import zalrono.sticrea.bolbonus.desitim.infosanc.Inflassio
import zalrono.sticrea.bolbonus.desitim.infosanc.Manuaens
import zalrono.sticrea.bolbonus.desitim.infosanc.Recumbe
import zalrono.sticrea.bolbonus.desitim.infosanc.Subsscale

class DetailPlaybackController : PlayerCallback {

    // 0: player callback bound to an activity, 1: plain holder of string values
    @JvmField
    val kind: Int
    /**
     * Kind 0 stores the ScenratioActivity here, and every callback except
     * onObtainPlayerControlViews casts it directly, so this strong reference keeps the activity
     * reachable as long as the controller is. Kind 1 stores the second constructor string here
     * instead.
     */
    @JvmField
    val activity: Any?
    @JvmField
    val shortPlay: Any?
    @JvmField
    val episode: Any?
    @JvmField
    var pagerChangeCount: Int = 0
    /**
     * Kind 0 puts a WeakReference to the activity here, and only onObtainPlayerControlViews reads
     * it. Kind 1 stores an optional string here, which toString appends as a suffix when it is
     * non-null.
     */
    @JvmField
    val activityRef: Any?

    // Value holder variant, only used by toString()
    constructor(shortPlayCopy: Int, mWeakActivity: String?, mayShowNat: String?, copy: String?, mUserActionCount: String?) {
        kind = 1
        activity = mWeakActivity
        shortPlay = mayShowNat
        episode = copy
        pagerChangeCount = shortPlayCopy
        activityRef = mUserActionCount
    }

    // Player callback variant bound to the activity
    constructor(activity: ScenratioActivity, rawShortPlay: DramaSummary?, episode: ParcelableRecord2?) {
        kind = 0
        val key: ByteArray = LocalKeyHolder.key
        StringDecoder.decode(byteArrayOf(), key)
        StringDecoder.decode(byteArrayOf(), key)
        StringDecoder.decode(byteArrayOf(), key)
        this.activity = activity
        this.shortPlay = rawShortPlay
        this.episode = episode
        activityRef = WeakReference(activity)
    }

    /**
     * Checks, in order, whether the item at index s should be blocked. It returns false when the
     * ad policy is off, or for a one-time skip when the activity was opened from a highlight, or
     * when the native ad cannot be shown. Only after all three checks pass does the unlocked-index
     * table decide. Example: startFromIndex 3, s 3, highlight flags set and no jump yet; the first
     * call returns false and sets adHasJumpHighLight, and a later call for index 3 goes on to the
     * next checks.
     */
    override fun isNeedBlock(click: ParcelableRecord2, s: Int): Boolean {
        val key: ByteArray = LocalKeyHolder.key
        StringDecoder.decode(byteArrayOf(), key)
        val a: ScenratioActivity = this.activity as ScenratioActivity
        if (!a.playerAdPolicy.isEnabled()) {
            Logger2.logger.d(StringDecoder.decode(byteArrayOf(), key))
            StringDecoder.decode(byteArrayOf(), key)
            StringDecoder.decode(byteArrayOf(), key)
            return false
        }
        // All five conditions must hold. startFromIndex > 1 rules out starting at index 0 or 1,
        // and because the flag is set below, this skip happens at most once per activity.
        if (a.isFromHighLight && a.isHighLight && !a.adHasJumpHighLight && a.startFromIndex > 1 && a.startFromIndex == s) {
            Logger2.logger.d(StringDecoder.decode(byteArrayOf(), key))
            StringDecoder.decode(byteArrayOf(), key)
            a.adHasJumpHighLight = true
            return false
        }
        if (!NativeAdManager.canShow(a.playerAdPolicy.adConfig)) {
            StringDecoder.decode(byteArrayOf(), key)
            StringDecoder.decode(byteArrayOf(), key)
            StringDecoder.decode(byteArrayOf(), key)
            // Resources tied to the ad config are released before returning, so a refused ad does
            // not keep its native resources.
            NativeLayoutBinder.releaseResources(a.playerAdPolicy.adConfig)
            return false
        }
        // A missing key reads as the default 0, so an index never written to the table does not
        // block.
        val b2: Boolean = a.unlockedIndexes.get(s, 0) == 1
        Logger2.logger.d(StringDecoder.decode(byteArrayOf(), key))
        StringDecoder.decode(byteArrayOf(), key)
        StringDecoder.decode(byteArrayOf(), key)
        return b2
    }

    /**
     * The flag is set before the chrome is hidden, because onItemSelected later reads
     * immersiveMode to decide whether to show the top bar and status bar again.
     */
    override fun onEnterImmersiveMode() {
        val activity: ScenratioActivity = this.activity as ScenratioActivity
        activity.immersiveMode = true
        activity.hideTop()
        activity.hideStatusBar()
    }

    /**
     * Clears the flag that onItemSelected reads, so later page changes keep the top bar and status
     * bar visible.
     */
    override fun onExitImmersiveMode() {
        val activity: ScenratioActivity = this.activity as ScenratioActivity
        activity.immersiveMode = false
        activity.showTop()
        activity.showStatusBar()
    }

    /**
     * Handles a page change in two branches. A FRONT_NATIVE item hides the chrome and may lock
     * swiping or set up the episode ad overlay. Any other item moves the pager to it, binds the
     * collect button, handles leaving a shown ad, restores the chrome from immersiveMode and turns
     * swiping back on. currentIndex is updated first, whatever the item type.
     */
    override fun onItemSelected(position: Int, itemType: PlayerItem, index: Int) {
        val key: ByteArray = LocalKeyHolder.key
        StringDecoder.decode(byteArrayOf(), key)
        val content: ScenratioActivity = this.activity as ScenratioActivity
        content.currentIndex = index
        val logger: Logger2 = Logger2.logger
        logger.d(StringDecoder.decode(byteArrayOf(), key))
        StringDecoder.decode(byteArrayOf(), key)
        if (itemType == PlayerItem.FRONT_NATIVE) {
            logger.d(StringDecoder.decode(byteArrayOf(), key))
            StringDecoder.decode(byteArrayOf(), key)
            val comment: DramaSummary? = this.shortPlay as DramaSummary?
            if (comment != null) {
                // This coroutine runs on a scope that is not tied to the activity's lifecycle, so
                // it can continue after the activity is destroyed.
                CoroutineScope(Dispatchers.Main).launch { MapSyncLambda(comment).run() }
            }
            ServiceLocator.getTracker().detach()
            content.hideTop()
            content.hideStatusBar()
            content.isShowNat = true
            // The front ad position gets a one-time swipe lock on its first display. Later visits
            // to that position end the method without touching the pager's input state.
            if (position == content.frontNativeAdViewPosition) {
                StartupTracker.trackEvent(StringDecoder.decode(byteArrayOf(), key))
                if (content.isFirstShowFrontNativeAd) {
                    val pager2: ViewPager2? = content.getViewPager2()
                    if (pager2 != null) {
                        // Stops the user from swiping past the front ad. Selecting a non-native
                        // item re-enables input at the end of the other branch.
                        pager2.setUserInputEnabled(false)
                    }
                    content.isFirstShowFrontNativeAd = false
                    return
                }
            } else {
                StringDecoder.decode(byteArrayOf(), key)
                // Positions are sorted before the membership checks below, which read the
                // activity's two position lists.
                ViewMarginHelper2.sortEpisodePositions(content)
                // The overlay is built only for episode ad positions that have an ad attached and
                // have not yet finished the swipe help. Each position goes through this setup
                // until it is added to episodeNativeFirstSwipeHelpDone.
                if (content.episodeNativeAdAttachedPagerPositions.contains(position)
                    && !content.episodeNativeFirstSwipeHelpDone.contains(position)
                ) {
                    StringDecoder.decode(byteArrayOf(), key)
                    val gProductId: VideoFragmentViewAction? = content.detailFragment as? VideoFragmentViewAction
                    if (gProductId != null) {
                        // Looks up the ad container at the current page, then looks for the first
                        // Erodea child in it. If any lookup returns null, the setup is skipped and
                        // the method ends without the code that runs for non-native items.
                        val findViewAtPosition: Embemica? = gProductId.findViewAtPosition(R.id.player_nat) as Embemica?
                        if (findViewAtPosition != null) {
                            val adData: Erodea? = ViewUtils3.findChildrenOfType(findViewAtPosition, Erodea::class.java).firstOrNull() as Erodea?
                            if (adData != null) {
                                ViewUtils3.makeVisible(adData)
                                // objectRef is shared with the over-scroll dispatcher created
                                // below and is filled in only later. Because the dispatcher reads
                                // it at call time, it sees the action assigned just before
                                // SwipeHelpDoneAction runs.
                                val objectRef: Ref.ObjectRef<Any?> = Ref.ObjectRef<Any?>()
                                val showTicker: Ref.BooleanRef = Ref.BooleanRef()
                                // Defaults to true. It turns false only when the over-scroll guide
                                // view is added, which tells SwipeHelpDoneAction that a guide is
                                // already shown.
                                showTicker.element = true
                                // Determine if it's an over ad
                                val isOverAd: Boolean = content.playerAdPolicy.isOverAd()
                                // The guide is added only for over-type ads when the activity's
                                // isOverGuideNat flag is still false.
                                if (!content.isOverGuideNat && isOverAd) {
                                    val verification: Objepoll = Objepoll(content)
                                    // Over-scroll slide tips
                                    verification.setScrollOver(ActionDispatcher2(verification, content, objectRef, 7))
                                    findViewAtPosition.addView(verification)
                                    showTicker.element = false
                                }
                                val group: AdConfig7 = StartupTracker.getSettings()
                                // Over-type ads take the over config from the startup settings,
                                // and all others take the default config.
                                adData.setConfig(if (isOverAd) group.nativeAdConfig.overConfig else group.nativeAdConfig.defaultConfig)
                                ViewMarginHelper2.adjustMargins(findViewAtPosition)
                                logger.d(StringDecoder.decode(byteArrayOf(), key))
                                StringDecoder.decode(byteArrayOf(), key)
                                StringDecoder.decode(byteArrayOf(), key)
                                adData.hashCode()
                                // The ad view is hidden again before SwipeHelpDoneAction runs,
                                // after its config and margins were applied while it was visible.
                                ViewUtils3.makeGone(adData)
                                val asJson: ActionHandler3 = ActionHandler3(content, 2)
                                val orientation_: ActionFunction2 = ActionFunction2(18, content, findViewAtPosition)
                                // Over-type ads get both a click handler and an end handler, and
                                // other ads get only the end handler. The casts are safe casts, so
                                // an ad view of another subtype gets no callbacks.
                                if (isOverAd) {
                                    val event: Joinuffal? = adData as? Joinuffal
                                    if (event != null) {
                                        event.onClick = asJson
                                        event.onEnd = orientation_ as () -> Unit
                                    }
                                } else {
                                    val diff: Prommisti? = adData as? Prommisti
                                    if (diff != null) {
                                        diff.onEnd = orientation_ as () -> Unit
                                    }
                                }
                                objectRef.element = ActionDispatcher2(content, position, adData, findViewAtPosition)
                                logger.d(StringDecoder.decode(byteArrayOf(), key))
                                StringDecoder.decode(byteArrayOf(), key)
                                val entity: SwipeHelpDoneAction = SwipeHelpDoneAction(content, showTicker, position, objectRef as Ref.ObjectRef<Function0<*>?>, adData, 1)
                                // Marks that an ad page was shown. The next non-native selection
                                // uses this flag to record the ad exit and start a prefetch.
                                content.lastNatShow = true
                                entity.invoke()
                                return
                            }
                        }
                    }
                }
            }
        } else {
            // Jumps the pager with no animation so it matches the selected position.
            val viewPager2: ViewPager2? = content.getViewPager2()
            if (viewPager2 != null) {
                viewPager2.setCurrentItem(position, false)
            }
            val viewAction: VideoFragmentViewAction? = content.detailFragment as? VideoFragmentViewAction
            val detailFragment: BasePlayerFragment? = content.detailFragment
            val fragPlaylistModel: ParcelableRecord2? = this.episode as ParcelableRecord2?
            if (detailFragment != null && viewAction != null) {
                val domain: Recumbe? = viewAction.findViewAtPosition(R.id.play_collect_view) as Recumbe?
                if (domain != null && fragPlaylistModel != null) {
                    // The collect button is rebound only when the fragment, the view action, the
                    // collect view and the episode are all present.
                    domain.bindItemData(detailFragment, fragPlaylistModel, index)
                }
            }
            // This is consumed once per ad display. The episode must be non-null here, or the !!
            // throws inside the launched coroutine.
            if (content.lastNatShow) {
                content.lastNatShow = false
                PreferencesHelper.recordNativeAdExit()
                content.lifecycleScope.launch { CachePrefetchCoroutine(fragPlaylistModel!!).prefetchCache() }
            }
            // Restores the top bar and status bar to match the immersive flag set by
            // onEnterImmersiveMode and onExitImmersiveMode.
            if (content.immersiveMode) {
                content.hideTop()
                content.hideStatusBar()
            } else {
                content.showTop()
                content.showStatusBar()
            }
            content.isShowNat = false
            // Enable ViewPager2 scrolling
            val dataSet: ViewPager2? = content.getViewPager2()
            if (dataSet != null) {
                dataSet.setUserInputEnabled(true)
            }
        }
    }

    /**
     * Builds the overlay controls in a fixed order: collect button, episode chooser, HD button, a
     * centred 50 dp view, a view that dispatches clicks, and a full-size progress bar. All of them
     * use a themed context. If the activity has already been collected, it returns an empty list.
     */
    override fun onObtainPlayerControlViews(): List<View> {
        val weakActivity: ScenratioActivity? = (activityRef as WeakReference<*>).get() as ScenratioActivity?
        if (weakActivity == null) {
            return emptyList()
        }
        val key: ByteArray = LocalKeyHolder.key
        StringDecoder.decode(byteArrayOf(), key)
        StringDecoder.decode(byteArrayOf(), key)
        StringDecoder.decode(byteArrayOf(), key)
        // The views are created in a context that wraps the activity with the scenoilag style, so
        // they take that theme.
        val view: ContextThemeWrapper = ContextThemeWrapper(weakActivity, R.style.scenoilag)
        val epName: ArrayList<View> = ArrayList()
        // Collected view
        val dpToPx2: Recumbe = Recumbe(view)
        // This id lets onItemSelected find the button again through findViewAtPosition and rebind
        // it.
        dpToPx2.setId(R.id.play_collect_view)
        StringDecoder.decode(byteArrayOf(), key)
        StringDecoder.decode(byteArrayOf(), key)
        val completion: android.widget.FrameLayout.LayoutParams = android.widget.FrameLayout.LayoutParams(DimensionUtils.dpToPx(32), DimensionUtils.dpToPx(32))
        // 8388693 is Gravity.BOTTOM | Gravity.END. With 32 dp buttons and bottom margins of 211,
        // 155 and 99 dp, the three buttons stack 56 dp apart in the bottom-right corner, leaving a
        // 24 dp gap between them and 16 dp from the right edge.
        completion.gravity = 8388693
        completion.bottomMargin = DimensionUtils.dpToPx(211)
        completion.rightMargin = DimensionUtils.dpToPx(16)
        dpToPx2.setLayoutParams(completion)
        val recumbe: DramaSummary? = shortPlay as DramaSummary?
        val actions: MultiActionFunction = MultiActionFunction(3, recumbe, weakActivity)
        dpToPx2.onClick = actions
        epName.add(dpToPx2 as View)
        // Number selection
        val switch: Equwam = Equwam(view)
        val poster_compact: android.widget.FrameLayout.LayoutParams = android.widget.FrameLayout.LayoutParams(DimensionUtils.dpToPx(32), DimensionUtils.dpToPx(32))
        poster_compact.gravity = 8388693
        poster_compact.bottomMargin = DimensionUtils.dpToPx(155)
        poster_compact.rightMargin = DimensionUtils.dpToPx(16)
        switch.setLayoutParams(poster_compact)
        val dialog = AdPlacementAction(recumbe, weakActivity, episode as ParcelableRecord2?, 0) as (Int, ParcelableRecord2?) -> Unit
        switch.showChooseIndexDialog = dialog
        epName.add(switch as View)
        // HD
        val isClearEnabled: Grosssine = Grosssine(view)
        val switchCompat: android.widget.FrameLayout.LayoutParams = android.widget.FrameLayout.LayoutParams(DimensionUtils.dpToPx(32), DimensionUtils.dpToPx(32))
        switchCompat.gravity = 8388693
        switchCompat.bottomMargin = DimensionUtils.dpToPx(99)
        switchCompat.rightMargin = DimensionUtils.dpToPx(16)
        isClearEnabled.setLayoutParams(switchCompat)
        val view2: ActionFunction2 = ActionFunction2(15, recumbe, weakActivity)
        isClearEnabled.showHdDialog = view2 as () -> Unit
        epName.add(isClearEnabled as View)
        val weakReference: Subsscale = Subsscale(view)
        val dialogNoCancel3: android.widget.FrameLayout.LayoutParams = android.widget.FrameLayout.LayoutParams(DimensionUtils.dpToPx(50), DimensionUtils.dpToPx(50))
        // 17 is Gravity.CENTER, so this 50 dp view sits in the middle of the player.
        dialogNoCancel3.gravity = 17
        weakReference.setLayoutParams(dialogNoCancel3)
        epName.add(weakReference as View)
        val click: Manuaens = Manuaens(view)
        click.setOnClickListener(DispatchClickListener(weakActivity, 23))
        epName.add(click as View)
        // Playback progress bar
        val weakActivityRef: Inflassio = Inflassio(view)
        // -1 is MATCH_PARENT for both sides, so the progress view covers the whole player area.
        val playTimeTv: android.widget.FrameLayout.LayoutParams = android.widget.FrameLayout.LayoutParams(-1, -1)
        weakActivityRef.setLayoutParams(playTimeTv)
        val dispatcher: ActivityEventHandler = ActivityEventHandler(weakActivity, 4)
        weakActivityRef.onStopTrackingTouch = dispatcher
        val callback: SwitchingFunction2 = SwitchingFunction2(weakActivity, 7)
        weakActivityRef.bindItemData = callback as (Int, ProgressChangeListener) -> Unit
        epName.add(weakActivityRef as View)
        return epName
    }

    /**
     * Over-scroll has no effect here.
     */
    override fun onOverScroll(rawImage: Int) {
    }

    /**
     * Returns true only for error codes 10011 and 10013, after showing a toast for each. Every
     * other code returns false.
     */
    override fun onPlayFailed(rawResult: ErrorResult): Boolean {
        val key: ByteArray = LocalKeyHolder.key
        StringDecoder.decode(byteArrayOf(), key)
        Logger2.logger.d(StringDecoder.decode(byteArrayOf(), key))
        StringDecoder.decode(byteArrayOf(), key)
        rawResult.toString()
        val code: Int = rawResult.code
        val activity: ScenratioActivity = this.activity as ScenratioActivity
        var result: Boolean
        when (code) {
            10011 -> {
                AppContextProvider.showToast(activity, AppContextProvider.getFormattedString(R.string.infslim))
                result = true
            }
            10013 -> {
                AppContextProvider.showToast(activity, AppContextProvider.getFormattedString(R.string.stuheri))
                result = true
            }
            else -> {
                result = false
            }
        }
        return result
    }

    /**
     * Forwards progress to the listener registered for this index. When shouldUpdateMediaSession
     * is set, it saves progress on the cached drama and releases fragments and trackers held by
     * StringDecoder, once per time the flag is set. It then launches a progress update and counts
     * calls for periodic reporting.
     */
    override fun onProgressChange(episode: ParcelableRecord2, index: Int, progress: Int, duration: Int) {
        val key: ByteArray = LocalKeyHolder.key
        StringDecoder.decode(byteArrayOf(), key)
        val activity: ScenratioActivity = this.activity as ScenratioActivity
        activity.currentIndex = index
        val listener: ProgressChangeListener? = activity.progressChangeListenerSparseArray.get(index) as ProgressChangeListener?
        if (listener != null) {
            listener.onProgressChanged(progress, duration)
        }
        // This flag is set by onShortPlayPlayed and by play state 2, and is cleared at the end of
        // this block, so the block runs once after each time it is set.
        if (activity.shouldUpdateMediaSession) {
            val result: DramaSummary? = activity.cachedShortPlay
            if (result != null) {
                result.playIndex = index
                result.playProgress = progress
                result.playDuration = duration
                CoroutineScope(Dispatchers.Main).launch { SyncSuspendLambda(result) }
            }
            val detailFragment: BasePlayerFragment? = activity.detailFragment
            if (detailFragment != null) {
                StringDecoder.decode(byteArrayOf(), key)
                // The detail fragment is stored before the releases below, and each release nulls
                // its field after onDestroy so it is not destroyed twice.
                StringDecoder.fragment = detailFragment
                val releases: Fragment? = StringDecoder.shortPlayFragment
                if (releases != null) {
                    releases.onDestroy()
                }
                StringDecoder.shortPlayFragment = null
                StringDecoder.releaseDetailFragment()
                val orders: Tracvei? = StringDecoder.statsTracker
                if (orders != null) {
                    orders.onDestroy()
                }
                StringDecoder.statsTracker = null
                StringDecoder.releasePreload()
            }
            activity.shouldUpdateMediaSession = false
        }
        activity.lifecycleScope.launch(block = ProgressUpdateLambda(this, index, progress, duration))
        // The counter restarts at 0 in onShortPlayPlayed. On the fifth update both reports fire,
        // because 5 % 5 == 0; after that only the modulo report fires, at counts 10, 15 and so on.
        val count: Int = ++pagerChangeCount
        val shortPlay: DramaSummary? = this.shortPlay as DramaSummary?
        if (count == 5) {
            Logger2.logger.d(StringDecoder.decode(byteArrayOf(), key))
            StringDecoder.decode(byteArrayOf(), key)
            ProcessTraceHelper.reportEvent(StringDecoder.decode(byteArrayOf(), key), shortPlay, activity.currentIndex, activity.adRuleHelper)
        }
        // Report again on every fifth progress update
        if (pagerChangeCount % 5 == 0) {
            ProcessTraceHelper.reportEvent(StringDecoder.decode(byteArrayOf(), key), shortPlay, activity.currentIndex, activity.adRuleHelper)
        }
    }

    /**
     * The activity flags are set before the null check, so a null episode still blocks direct back
     * navigation and arms the one-time block in onProgressChange.
     */
    override fun onShortPlayPlayed(sP: ParcelableRecord2?, episodeSpan: Int, sessionId: EpisodeInfo) {
        val s2: ScenratioActivity = this.activity as ScenratioActivity
        s2.mCanDirectBack = false
        s2.shouldUpdateMediaSession = true
        if (sP == null) {
            return
        }
        val key: ByteArray = LocalKeyHolder.key
        Logger2.logger.d(StringDecoder.decode(byteArrayOf(), key))
        StringDecoder.decode(byteArrayOf(), key)
        StringDecoder.decode(byteArrayOf(), key)
        // The thresholds overlap: an episodeSpan of 5 only requests permissions, and 6 or more
        // both posts the event and requests permissions.
        if (episodeSpan >= 6) {
            EventLiveData.post(KeyValue(StringDecoder.decode(byteArrayOf(), key), null))
        }
        if (episodeSpan >= 5) {
            BackNavigationHelper.requestStartupPermissions(s2)
        }
        // Resets the counter so the fifth-update report in onProgressChange counts from the start
        // of this episode.
        pagerChangeCount = 0
        val styleValue: String = StringDecoder.decode(byteArrayOf(), key)
        val shortPlay: DramaSummary? = this.shortPlay as DramaSummary?
        ProcessTraceHelper.reportEvent(styleValue, shortPlay, s2.currentIndex, s2.adRuleHelper)
        // The ad check uses the episode's width field together with episodeSpan, and this extra
        // report is sent without the ad rule helper.
        if (s2.adRuleHelper.shouldShowAd(episodeSpan, sP.width)) {
            ProcessTraceHelper.reportEvent(StringDecoder.decode(byteArrayOf(), key), shortPlay, s2.currentIndex, null)
        }
        s2.lifecycleScope.launch { updateEpisodeProgress(this@DetailPlaybackController, episodeSpan, sP) }
        // watchCount goes up once per played episode, and the new value is passed to the milestone
        // logger.
        s2.watchCount = s2.watchCount + 1
        // Milestoning for watch count
        PreferencesHelper.logMilestone(s2.watchCount)
    }

    /**
     * Stores the fetched info. If the activity already has a resolution and a fragment, that
     * resolution is applied again and the method returns. Otherwise it falls back to the last
     * entry of the resolutions list and sets it only when it differs from the current one.
     * Example: with resolutions [A, B, C], current A and no stored choice, C is applied; with
     * current C, nothing changes. An empty list returns early.
     */
    override fun onVideoInfoFetched(rawEpisode: ParcelableRecord2, position: Int, videoInfo: ResolutionInfo) {
        val key: ByteArray = LocalKeyHolder.key
        StringDecoder.decode(byteArrayOf(), key)
        StringDecoder.decode(byteArrayOf(), key)
        val activity: ScenratioActivity = this.activity as ScenratioActivity
        activity.currentVideoPlayInfo = videoInfo
        Logger2.logger.d(StringDecoder.decode(byteArrayOf(), key))
        StringDecoder.decode(byteArrayOf(), key)
        StringDecoder.decode(byteArrayOf(), key)
        videoInfo.resolution.toString()
        // Keep the resolution the activity already uses
        val resolution: Resolution? = activity.currentResolution
        if (resolution != null) {
            val fragment: BasePlayerFragment? = activity.detailFragment
            if (fragment != null) {
                fragment.setResolution(resolution)
                return
            }
        }
        // Otherwise fall back to the last available resolution
        StringDecoder.decode(byteArrayOf(), key)
        val paidContext: Resolution = videoInfo.resolutions.lastOrNull() ?: return
        if (paidContext != videoInfo.resolution) {
            val childLineTypeText: BasePlayerFragment? = activity.detailFragment
            if (childLineTypeText != null) {
                childLineTypeText.setResolution(paidContext)
            }
        }
    }

    /**
     * Reports playback completion. When progress passes 95 percent of the episode's width value,
     * an event is sent at most once per drama sourceId, tracked by a preference key. When progress
     * equals that value, immersive mode ends and the next drama is auto-played at most once.
     * Example: a width of 100 and rawImage 96 gives 0.96, so only the first report fires; at 100
     * both fire. shortPlay must be non-null once the 95 percent check passes, or the !! throws.
     */
    override fun onVideoPlayCompleted(poster: ParcelableRecord2, rawImage: Int) {
        val key: ByteArray = LocalKeyHolder.key
        StringDecoder.decode(byteArrayOf(), key)
        val logger: Logger2 = Logger2.logger
        logger.d(StringDecoder.decode(byteArrayOf(), key))
        StringDecoder.decode(byteArrayOf(), key)
        StringDecoder.decode(byteArrayOf(), key)
        val views: String = StringDecoder.decode(byteArrayOf(), key)
        val rulePriority: ScenratioActivity = this.activity as ScenratioActivity
        val watchCount: DramaSummary? = shortPlay as DramaSummary?
        ProcessTraceHelper.reportEvent(views, watchCount, rulePriority.currentIndex, rulePriority.adRuleHelper)
        if (rawImage.toFloat() / poster.width > 0.95f) {
            val strformatx: String = StringDecoder.decode(byteArrayOf(), key) + watchCount!!.sourceId
            val config: PreferenceStore2 = AppUtils2.loadFallbackConfig()
            // Check if we've already reported this drama's completion event
            if (!(config.getValue(false, strformatx) as Boolean)) {
                // Not yet reported for this drama. Report it.
                ProcessTraceHelper.reportEvent(StringDecoder.decode(byteArrayOf(), key), watchCount, rulePriority.currentIndex, rulePriority.adRuleHelper)
                // Mark as reported for this drama
                config.putValue(true, strformatx)
            }
        }
        if (rawImage == poster.width) {
            ProcessTraceHelper.reportEvent(StringDecoder.decode(byteArrayOf(), key), watchCount, rulePriority.currentIndex, rulePriority.adRuleHelper)
            // Playback completed, request to exit immersive mode
            val detailFragment: BasePlayerFragment? = rulePriority.detailFragment
            if (detailFragment != null) {
                detailFragment.requestStopImmersiveMode()
            }
            StringDecoder.decode(byteArrayOf(), key)
            // With cached data, move on to the next drama only once
            val overlayDataForCheck: DramaSummary? = rulePriority.cachedShortPlay
            // hasAutoPlayedNextDrama is set before launching, so repeated completion callbacks
            // start the next drama only once.
            if (overlayDataForCheck != null && !rulePriority.hasAutoPlayedNextDrama) {
                rulePriority.hasAutoPlayedNextDrama = true
                logger.d(StringDecoder.decode(byteArrayOf(), key))
                StringDecoder.decode(byteArrayOf(), key)
                StringDecoder.decode(byteArrayOf(), key)
                rulePriority.isFromDeeplink
                rulePriority.lifecycleScope.launch { DeeplinkDialogLambda(overlayDataForCheck, rulePriority).run() }
            }
        }
    }

    /**
     * Saves the raw state on the activity. State 2 also syncs the drama and sets
     * shouldUpdateMediaSession, which makes the next onProgressChange run its one-time block.
     */
    override fun onVideoPlayStateChanged(episodeSpan: ParcelableRecord2, sessionId: Int, state: Int) {
        val key: ByteArray = LocalKeyHolder.key
        StringDecoder.decode(byteArrayOf(), key)
        val activity: ScenratioActivity = this.activity as ScenratioActivity
        activity.mCurrentPlaybackState = state
        if (state == 1) {
            StringDecoder.decode(byteArrayOf(-119, -50, -110, -47, -116, -127, -119, -15, -100, -46, -96, -121), key)
        } else {
            StringDecoder.decode(byteArrayOf(-119, -7, -77, -47, -75, -91, -119, -15, -100, -46, -96, -121), key)
        }
        Logger2.logger.d(StringDecoder.decode(byteArrayOf(), key))
        StringDecoder.decode(byteArrayOf(), key)
        StringDecoder.decode(byteArrayOf(), key)
        if (state == 2) {
            val shortPlay: DramaSummary? = this.shortPlay as DramaSummary?
            if (shortPlay != null) {
                CoroutineScope(Dispatchers.Main).launch { MapSyncLambda(shortPlay).run() }
            }
            activity.shouldUpdateMediaSession = true
        }
    }

    /**
     * If ads are enabled and this index is marked 1 in unlockedIndexes, the top view is hidden, a
     * native ad is attached, and unlocking is handed to UnlockCallbackAction, which wraps the
     * listener. Otherwise the listener is told right away that the episode is unlocked. The
     * listener is not called directly on the ad path.
     */
    override fun showAdIfNeed(episode: ParcelableRecord2, rawImage: Int, list: ShortPlayUnlockListener) {
        val key: ByteArray = LocalKeyHolder.key
        StringDecoder.decode(byteArrayOf(), key)
        StringDecoder.decode(byteArrayOf(), key)
        val data: ScenratioActivity = this.activity as ScenratioActivity
        // enabled && unlocked
        if (data.playerAdPolicy.isEnabled() && data.unlockedIndexes.get(rawImage, 0) == 1) {
            Logger2.logger.d(StringDecoder.decode(byteArrayOf(), key))
            StringDecoder.decode(byteArrayOf(), key)
            StringDecoder.decode(byteArrayOf(), key)
            data.setTopViewAlpha(0.0f)
            val shortPlay: DramaSummary? = this.shortPlay as DramaSummary?
            if (shortPlay != null) {
                CoroutineScope(Dispatchers.Main).launch { MapSyncLambda(shortPlay).run() }
            }
            NativeAdManager.attachToActivity(
                data,
                data.playerAdPolicy.adConfig,
                ClickListener4(episode, 10),
                UnlockCallbackAction(7, list, this)
            )
            return
        }
        list.onShortPlayUnlocked()
    }

    /**
     * Kind 1 joins the three stored strings and the int, then adds the optional suffix when it is
     * non-null. Any other kind uses the default Object string.
     */
    override fun toString(): String {
        when (kind) {
            1 -> {
                val builder: StringBuilder = StringBuilder()
                BuilderFinisher.appendAll(activity as String?, "", "", builder)
                BuilderFinisher.appendAll(shortPlay as String?, "", "", builder)
                BuilderFinisher.appendAll(episode as String?, "", "", builder)
                val text: String = builder.append(pagerChangeCount).append("").append("").toString()
                val suffix: String? = activityRef as String?
                return if (suffix != null) {
                    StringBuilder(text).append(StringFog.decrypt("", "")).append(suffix).append("").append("").toString()
                } else {
                    text
                }
            }
            else -> return super.toString()
        }
    }

}
