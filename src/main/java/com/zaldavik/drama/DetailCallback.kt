/*
 * Dispatches callbacks for the drama detail screen through one function object, where the integer
 * branch fixed at construction picks the handler, so one class serves as several callbacks bound
 * to the same DepstuffActivity. Branch 0 matches an incoming id against the activity's ad scenes,
 * and branch 1 takes a loaded DramaSummary and builds the whole page. Branch 2 reports an event,
 * branch 3 closes the screen, and branches 4, 5 and any other value move the player to an episode
 * or a time in seconds. Branch 1 writes the activity state (shortPlay, start index and seconds,
 * unlocked indexes, detailFragment) that the seek branches later rely on.
 */
package com.zaldavik.drama

import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import com.bytedance.sdk.shortplay.api.PSSDK
import zalrono.sticrea.bolbonus.demolisti.monotatio.despotio.Attamen
import zalrono.sticrea.bolbonus.demolisti.monotatio.despotio.DepstuffActivity
import zalrono.sticrea.bolbonus.demolisti.monotatio.despotio.Teamende

/**
 * A null or non-Int argument to branch 4, branch 5 or any other value above 3 throws at its cast,
 * because those casts are not nullable; branches 0 to 2 accept null.
 */
internal class DetailCallback(
    private val activity: DepstuffActivity,
    private val branch: Int,
) : (Any?) -> Any? {
    /**
     * Returns Unit on every path, including the early returns, so callers use it only for its side
     * effects.
     */
    override fun invoke(p1: Any?): Any {
        when (branch) {
            0 -> {
                val s = p1 as String?
                val companion = DepstuffActivity.Companion
                byteArrayOf().xorDecode(ByteKeys.key)
                // firstOrNull takes the first scene with a matching id, so when several scenes
                // share an id, the later ones are never chosen.
                val pair = activity.adScenes.firstOrNull { it.payload.idText == s }
                if (pair != null) {
                    // The ad-scene match takes priority: an id that matches both a scene and
                    // linkStyle only records the scene.
                    activity.lastShowAdScene = pair
                    byteArrayOf().xorDecode(ByteKeys.key)
                    byteArrayOf().xorDecode(ByteKeys.key)
                    activity.lastShowAdScene?.payload
                } else if (s == ItemStyles.linkStyle.value) {
                    // Only the linkStyle value hides the top and status bars; any other unmatched
                    // id is ignored.
                    activity.hideTop()
                    activity.hideStatusBar()
                }
            }
            1 -> {
                // A null summary ends this branch before any activity state is touched.
                val summary = p1 as DramaSummary?
                if (summary == null) {
                    val companion = DepstuffActivity.Companion
                    return Unit
                }
                // cachedShortPlay and shortPlay are stored before the early exits, so they stay
                // set even when the page closes; isCollected then takes summary.hidden, whatever
                // getCachedShortPlay had there.
                activity.cachedShortPlay = summary
                activity.shortPlay = summary.getCachedShortPlay()
                activity.shortPlay?.isCollected = summary.hidden
                // 含有分类 1000701 时直接关闭页面
                activity.shortPlay?.categories?.let { arrayList ->
                    if (arrayList.any { it.id == 1000701L }) {
                        activity.finish()
                        return Unit
                    }
                }
                // This local copy gives the rest of the branch one non-null reference, even if
                // activity.shortPlay is changed later.
                val shortPlay = activity.shortPlay
                if (shortPlay == null) {
                    activity.finish()
                    return Unit
                }
                ProcessTraceHelper.reportEvent(byteArrayOf().xorDecode(ByteKeys.key), summary, activity.currentIndex, null)
                byteArrayOf().xorDecode(ByteKeys.key)
                byteArrayOf().xorDecode(ByteKeys.key)
                JsonUtils.persist(shortPlay)
                byteArrayOf().xorDecode(ByteKeys.key)
                byteArrayOf().xorDecode(ByteKeys.key)
                val episode = summary.currentEpisode
                val progress = summary.progress
                // Intent extras win over the summary; the summary's episode and progress are only
                // the defaults when an extra is absent.
                activity.startFromIndex =
                    activity.intent.getIntExtra(DepstuffActivity.EXTRA_SHORT_PLAY_INDEX, episode)
                activity.startFromSeconds =
                    activity.intent.getIntExtra(DepstuffActivity.EXTRA_SHORT_PLAY_FROM_SECONDS, progress)
                var priorityRecords =
                    activity.intent.getBooleanExtra(DepstuffActivity.EXTRA_SHORT_PLAY_PRIORITY_RECORDS, false)
                // A resume from records happens only when it is requested and progress is nonzero.
                // For example, extra index 3 with episode 5 and progress 42 starts at episode 5,
                // 42 seconds. With progress 0 the intent values stay, and the flag is cleared for
                // the highlight check below.
                if (priorityRecords && progress != 0) {
                    activity.startFromIndex = episode
                    activity.currentIndex = episode
                    activity.startFromSeconds = progress
                } else {
                    priorityRecords = false
                }
                // The current needShowAnthology value is the default, so an absent extra keeps it.
                activity.needShowAnthology =
                    activity.intent.getBooleanExtra(DepstuffActivity.EXTRA_SHORT_PLAY_SHOW_ANTHOLOGY, activity.needShowAnthology)
                val titleText = activity.binding.topBar
                titleText.setTitle(summary.resolveTitle())
                byteArrayOf().xorDecode(ByteKeys.key)
                byteArrayOf().xorDecode(ByteKeys.key)
                byteArrayOf().xorDecode(ByteKeys.key)
                // lastWatchedEp never decreases: old value 4 and playMode 2 keep 4, while 4 and 6
                // give 6.
                Math.max(activity.lastWatchedEp, summary.playMode).also { activity.lastWatchedEp = it }
                byteArrayOf().xorDecode(ByteKeys.key)
                byteArrayOf().xorDecode(ByteKeys.key)
                // Clearing needShowAnthology means the picker opens once per load; a picked
                // episode goes to a new DetailCallback with branch 4, which seeks the player.
                if (activity.needShowAnthology && activity.shortPlay != null) {
                    activity.needShowAnthology = false
                    activity.isShowAnthology = true
                    val dial = EpisodePickerDialog(
                        activity,
                        summary.resolveTitle(),
                        activity.shortPlay!!.total,
                        activity.shortPlay!!.id.toString(),
                        byteArrayOf().xorDecode(ByteKeys.key),
                        activity.startFromIndex,
                        activity.lastWatchedEp,
                        activity.adRuleHelper,
                        DetailCallback(activity, 4),
                    )
                    dial.setOnShowListener(DialogShowListener(summary, 1))
                    dial.setOnDismissListener(DismissListener(activity, 1))
                    dial.show()
                }
                // Each episode from 1 to total, inclusive, is checked, and each unlocked one is
                // stored with value 1; total 3 checks 1, 2 and 3, and a total of 0 or less skips
                // the loop. Nothing is removed, so earlier entries remain.
                val total = shortPlay.total
                if (1 <= total) {
                    var i2 = 1
                    while (true) {
                        val z4 = activity.adRuleHelper.shouldUnlock(i2, total)
                        if (z4) {
                            activity.unlockedIndexes.put(i2, 1)
                        }
                        if (i2 == total) break
                        i2++
                    }
                }

                byteArrayOf().xorDecode(ByteKeys.key)
                byteArrayOf().xorDecode(ByteKeys.key)
                byteArrayOf().xorDecode(ByteKeys.key)
                byteArrayOf().xorDecode(ByteKeys.key)
                activity.lastWatchedEp
                byteArrayOf().xorDecode(ByteKeys.key)
                activity.adRuleHelper.freeEpisodes
                byteArrayOf().xorDecode(ByteKeys.key)
                activity.adRuleHelper.adInterval
                byteArrayOf().xorDecode(ByteKeys.key)
                // The config reads startFromIndex and startFromSeconds here, so both must be final
                // before this point; video clicks go to PlayerClickInterceptor and ad slots to
                // NativeAdPool.
                val builder = PSSDK.DetailPageConfig.Builder()
                builder.enableImmersiveMode(10000L)
                builder.setVideoDisplayMode(0)
                builder.displayTextVisibility(3, false)
                builder.displayTextVisibility(2, false)
                builder.displayProgressBar(false)
                builder.displayBottomExtraView(false)
                builder.startPlayIndex(activity.startFromIndex)
                builder.startPlayAtTimeSeconds(activity.startFromSeconds)
                builder.hideLeftTopCloseAndTitle(true, null)
                builder.enableAutoPlayNext(true)
                builder.setVideoClickInterceptor(PlayerClickInterceptor(activity))
                builder.adCustomProvider(NativeAdPool(activity))
                builder.progressBarMarginToBottom(10)
                builder.build().let {
                    byteArrayOf().xorDecode(ByteKeys.key)
                    // A created fragment is attached through a post on the container, so it runs
                    // after the current message. A null fragment instead adds a 50 by 50 dp
                    // Attamen view with a Teamende view on top of it, and shows a toast.
                    activity.detailFragment = PlayerFactory.create(shortPlay, it, ShortPlayDetailListener(activity, summary, shortPlay))
                    activity.detailFragment?.let { fragment ->
                        activity.fragmentContainer().post(DetailPageAttach(activity, fragment))
                    } ?: run {
                        val contextThemeWrapper = ContextThemeWrapper(activity, R.style.scenoilag)
                        val frameLayout = FrameLayout(activity)
                        Attamen(contextThemeWrapper).also { view ->
                            val layoutParams = FrameLayout.LayoutParams(DimensionUtils.dpToPx(50), DimensionUtils.dpToPx(50))
                            layoutParams.gravity = 17
                            view.layoutParams = layoutParams
                        }.let { videoLayer ->
                            Teamende(contextThemeWrapper).let { teamende ->
                                val interceptor = BooleanCallback(16, videoLayer, teamende)
                                teamende.setOnClickListener(OverlayClickListener(6, activity, interceptor))
                                frameLayout.addView(videoLayer)
                                frameLayout.addView(teamende)
                                // interceptor gets true once both views are in the frame, before
                                // the frame joins the container; bringToFront then keeps the frame
                                // above the container's other children.
                                interceptor.invoke(true)
                                activity.fragmentContainer().addView(frameLayout)
                                frameLayout.bringToFront()
                            }
                        }
                        AppContextProvider.showToast(
                            activity,
                            AppContextProvider.getFormattedString(R.string.infslim),
                        )
                    }
                }
                // The cache refresh runs on both paths, whether or not a fragment was created.
                DramaCacheManager.refreshCache(summary, false)
                byteArrayOf().xorDecode(ByteKeys.key)
                activity.isFromHighLight = activity.intent.getBooleanExtra(byteArrayOf().xorDecode(ByteKeys.key), false)
                // The continuation sheet shows only for a highlight entry starting past episode 1
                // with no resume from records: index 3 shows it, index 1 does not.
                if (activity.isFromHighLight && activity.startFromIndex != 1 && !priorityRecords) {
                    activity.isShowEpisodeContinuation = true
                    val icons = ActionBottomSheetDialog(activity)
                    icons.setListener(PlayerClickInterceptor(activity))
                    icons.setOnDismissListener(DismissListener(activity, 0))
                    icons.show()
                }
            }
            2 -> {
                val summary = p1 as DramaSummary?
                val shortPlay = activity.cachedShortPlay
                byteArrayOf(6, 23).xorDecode(ByteKeys.key)
                // The report uses the cachedShortPlay from branch 1, which is still null if branch
                // 1 has not run or got a null summary.
                ProcessTraceHelper.reportIntValue(byteArrayOf().xorDecode(ByteKeys.key), 8, shortPlay)
            }
            3 -> {
                val it = p1 as String?
                activity.showTop()
                activity.finish()
            }
            4 -> {
                val index = p1 as Int
                byteArrayOf().xorDecode(ByteKeys.key)
                byteArrayOf().xorDecode(ByteKeys.key)
                // With a null detailFragment, meaning branch 1 has not run or the factory returned
                // null, the seek does nothing.
                activity.detailFragment?.startPlayIndex(index)
            }
            5 -> {
                val seconds = p1 as Int
                activity.detailFragment?.setCurrentPlayTimeSeconds(seconds)
                // The media-session flag is set even when no fragment exists to seek.
                activity.shouldUpdateMediaSession = true
            }
            else -> {
                // Any branch value other than 0 to 5 behaves the same as branch 4.
                val index = p1 as Int
                byteArrayOf().xorDecode(ByteKeys.key)
                byteArrayOf().xorDecode(ByteKeys.key)
                activity.detailFragment?.startPlayIndex(index)
            }
        }
        return Unit
    }
}
