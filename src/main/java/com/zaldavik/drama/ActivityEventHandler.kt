/*
 * Routes callbacks for a ScenratioActivity by a kind code fixed at construction, so one class
 * serves as several different listeners. Kinds 0 and 5 start playback at an episode index, 1 and 3
 * show the top bar and close the activity, and 4 records the playback second. Kind 6 runs setup
 * once a DramaSummary arrives: it stores the record, may close early, resolves the start episode
 * and second, builds the detail fragment, and opens the episode picker or the continuation sheet.
 * Kind 7 and every other kind react to ad scene or item style identifiers, and each kind expects
 * its own value type, so a mismatched value throws at the cast.
 */
package com.zaldavik.drama

import kotlin.math.max
import zalrono.sticrea.bolbonus.desitim.ScenratioActivity

/**
 * kind selects the branch in invoke, so each instance acts as one listener; the episode picker
 * built in kind 6, for example, gets ActivityEventHandler(activity, 0), so a tapped index starts
 * playback.
 */
class ActivityEventHandler(private val activity: ScenratioActivity, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val intValue = value as Int
                Logger2.businessLogger.mdel(StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key))
                StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
                // If detailFragment has not been built by kind 6 yet, the index is dropped and
                // nothing plays.
                activity.detailFragment?.startPlayIndex(intValue)
            }
            1 -> {
                activity.showTop()
                activity.finish()
            }
            // Passes whatever cachedShortPlay holds at call time, with the constant 8.
            2 -> ProcessTraceHelper.reportIntValue(StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key), 8, activity.cachedShortPlay)
            3 -> {
                activity.showTop()
                activity.finish()
            }
            4 -> {
                val progress = value as Int
                activity.detailFragment?.setCurrentPlayTimeSeconds(progress)
                // The flag marks the media session as needing an update now that the playback
                // position has changed.
                activity.shouldUpdateMediaSession = true
            }
            5 -> {
                val intValue = value as Int
                Logger2.businessLogger.mdel(StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key))
                StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
                activity.detailFragment?.startPlayIndex(intValue)
            }
            6 -> {
                val cached = value as DramaSummary?
                if (cached == null) {
                    ScenratioActivity.Companion
                    return
                }
                // cachedShortPlay is assigned before any exit check, so it stays set even when the
                // activity then finishes.
                activity.cachedShortPlay = cached
                // shortPlay is the summary's cached record with enabled copied from the summary's
                // hidden flag, and it may be null.
                activity.shortPlay = cached.getCachedRecord()?.apply { enabled = cached.hidden }
                // When adShowCountIncrement returns false, the shared current-item LiveData is
                // cleared, but only if it holds this same sourceId, and then the activity closes.
                if (!AdShowCounter.adShowCountIncrement()) {
                    val resultLiveData = ContinuationHelper.currentItemData
                    if ((resultLiveData.value as DramaSummary?)?.sourceId == cached.sourceId) {
                        resultLiveData.postValue(null)
                    }
                    StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
                    activity.finish()
                    return
                }
                val shortPlay = activity.shortPlay
                // Any option with timestamp 1000701 closes the activity; each option is cast to
                // ParcelableRecord, so an option of another type throws.
                if (shortPlay?.options?.any { (it as ParcelableRecord).timestamp == 1000701L } == true) {
                    activity.finish()
                    return
                }
                // This check comes after the option test because, for a null record, the safe call
                // above evaluates to not-true and falls through to here.
                if (shortPlay == null) {
                    activity.finish()
                    return
                }
                ProcessTraceHelper.reportEvent(StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key), cached, activity.currentIndex, null)
                Logger2.businessLogger.mdel(ScenratioActivity.TAG)
                StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
                activity.shortPlay?.let { JsonUtils.saveShortPlay(it) }
                val parsedIndex = cached.currentEpisode
                val parsedPosition = cached.progress
                // Resume position from the intent, falling back to the saved progress
                activity.startFromIndex = activity.intent.getIntExtra(StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key), parsedIndex)
                activity.startFromSeconds = activity.intent.getIntExtra(StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key), parsedPosition)
                // deeplink stays true only when the extra is set and the saved progress is
                // nonzero, and then the saved values replace the intent ones; for example, an
                // extra of true with progress 42 on episode 3 gives startFromIndex 3 and
                // startFromSeconds 42.
                var deeplink = activity.intent.getBooleanExtra(StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key), false)
                if (deeplink && parsedPosition != 0) {
                    activity.startFromIndex = parsedIndex
                    activity.currentIndex = parsedIndex
                    activity.startFromSeconds = parsedPosition
                } else {
                    deeplink = false
                }
                activity.needShowAnthology = activity.intent.getBooleanExtra(StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key), activity.needShowAnthology)
                activity.shortPlay?.let { shortPlay2 ->
                    (activity.binding as ActivityBinding2).topBar.setTitle(cached.resolveTitle())
                    StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
                    StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
                    StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
                    // lastWatchedEp only grows: a stored 5 and a playMode of 3 keep 5.
                    activity.lastWatchedEp = max(activity.lastWatchedEp, cached.playMode)
                    StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
                    StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
                    val metaSnapshot = activity.shortPlay
                    if (activity.needShowAnthology && metaSnapshot != null) {
                        // The request flag is cleared before the picker shows, so each request
                        // opens it once, and isShowAnthology records that it is showing.
                        activity.needShowAnthology = false
                        activity.isShowAnthology = true
                        EpisodePickerDialog(
                            activity,
                            cached.resolveTitle(),
                            cached.countEpisodes(),
                            metaSnapshot.timestamp.toString(),
                            StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key),
                            activity.startFromIndex,
                            activity.lastWatchedEp,
                            activity.adRuleHelper,
                            ActivityEventHandler(activity, 0)
                        ).apply {
                            // The show listener is given the summary with kind 2, and dismissal
                            // runs the activity dismiss handler with kind 1.
                            setOnShowListener(DialogShowListener(cached, 2))
                            setOnDismissListener(ActivityDismissHandler(activity, 1))
                        }.show()
                    }
                    // Episodes 1 through width are checked inclusively, and each one the ad rule
                    // unlocks is stored as 1 in unlockedIndexes; a width of 0 or less skips the
                    // loop.
                    for (ad in 1..shortPlay2.width) {
                        if (activity.adRuleHelper.shouldUnlock(ad, shortPlay2.width)) {
                            activity.unlockedIndexes.put(ad, 1)
                        }
                    }
                    Logger2.businessLogger.mdel(StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key))
                    StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
                    StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
                    StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
                    activity.lastWatchedEp
                    StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
                    activity.adRuleHelper.threshold
                    StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
                    activity.adRuleHelper.interval
                    StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
                    // A start index past the last episode is clamped to the last one, which then
                    // starts at second 0; for example, index 12 with 10 episodes becomes episode
                    // 10 at 0 s.
                    if (activity.startFromIndex > cached.countEpisodes()) {
                        activity.startFromIndex = cached.countEpisodes()
                        activity.currentIndex = activity.startFromIndex
                        activity.startFromSeconds = 0
                    }
                    // The builder sets a 10 s timeout and 10 retries, turns caching and preloading
                    // on, and turns the title bar and auto fullscreen off; a start index is
                    // applied only if positive and a start second only if not negative, otherwise
                    // the builder defaults remain.
                    activity.detailFragment = createDetailFragment(shortPlay2, PlayConfig2(ViewConfigBuilder().apply {
                        timeoutMillis = 10000L
                        startMode = 0
                        flags.put(3, false)
                        flags.put(2, false)
                        autoFullscreen = false
                        isShowTitleBar = false
                        if (activity.startFromIndex > 0) startIndex = activity.startFromIndex
                        if (activity.startFromSeconds >= 0) startSeconds = activity.startFromSeconds
                        isCacheEnabled = true
                        isAutoPreload = true
                        playerCallback = ScenePlayerController(activity)
                        callbacks = AdPlacementConfig(activity)
                        maxRetries = 10
                    }), DetailPlaybackController(activity, cached, shortPlay2))
                    // With no fragment nothing can play, so the activity closes; otherwise the
                    // kind-15 runnable is posted to the container and runs on a later turn of the
                    // main thread loop.
                    if (activity.detailFragment == null) {
                        activity.finish()
                    } else {
                        activity.fragmentContainer().post(DispatchRunnable6(activity, 15))
                    }
                    DramaCacheManager.refreshCache(cached, activity.fromDeeplink)
                }
                StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
                activity.isFromHighLight = activity.intent.getBooleanExtra(StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key), false)
                // The continuation sheet opens only for a highlight launch that does not start at
                // episode 1 and was not resolved as a deeplink resume above.
                if (activity.isFromHighLight && activity.startFromIndex != 1 && !deeplink) {
                    activity.isShowEpisodeContinuation = true
                    ActionBottomSheetDialog(activity).apply {
                        setListener(ScenePlayerController(activity))
                        setOnDismissListener(ActivityDismissHandler(activity, 0))
                    }.show()
                }
            }
            7 -> {
                val type = value as String
                ScenratioActivity.Companion
                StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
                // If an ad scene's payload id matches, that scene, the first match, becomes
                // currentAdScene with flagA cleared, and a native preload starts; the style
                // handling below is then skipped.
                if (activity.adScenes.any { it.payload.idText == type }) {
                    val scene = activity.adScenes.firstOrNull { it.payload.idText == type }
                    scene?.flagA = false
                    activity.currentAdScene = scene
                    Logger2.businessLogger.mdel(ScenratioActivity.TAG)
                    StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
                    activity.currentAdScene?.payload
                    activity.preloadNative()
                    return
                }
                // Dialog and toast styles are only tracked, while the icon style hides both the
                // top bar and the status bar.
                if (type == ItemStyles.dialogStyle.idText || type == ItemStyles.toastStyle.idText) {
                    StartupTracker.trackEvent(StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key), StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key) to type)
                } else if (type == ItemStyles.iconStyle.idText) {
                    activity.hideTop()
                    activity.hideStatusBar()
                }
            }
            else -> {
                // Every kind outside 0 to 7 lands here; for dialog or toast styles it turns
                // ViewPager2 swiping back on before tracking.
                val type = value as String
                ScenratioActivity.Companion
                StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
                if (type == ItemStyles.dialogStyle.idText || type == ItemStyles.toastStyle.idText) {
                    activity.getViewPager2()?.isUserInputEnabled = true
                    StartupTracker.trackEvent(StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key), StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key) to type)
                }
            }
        }
    }
}
