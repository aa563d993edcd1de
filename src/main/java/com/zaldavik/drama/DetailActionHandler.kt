/*
 * Acts as a one-argument callback for VirtiativActivity, with behaviour fixed by the mode given at
 * construction. Mode 2 takes a DramaSummary and builds the player state. It then works out the
 * start episode and second from the summary and intent extras, rebuilds the unlocked-episode map,
 * and places a playback fragment with its listener in the container. Higher modes compare a string
 * tag with ad scenes and ItemStyles values to change activity UI state or track an event. All
 * results are written onto the activity's fields.
 */
package com.zaldavik.drama

import zalrono.sticrea.bolbonus.compitio.VirtiativActivity

// Modes 0 and 1 close the screen, 2 loads the drama detail, 3 reacts to a shown ad scene, others to a closed one.
class DetailActionHandler(val activity: VirtiativActivity, val mode: Int) : (Any?) -> Unit {

    // The text is not used; this form always loads the drama detail.
    constructor(activity: VirtiativActivity, source: String) : this(activity, 2)

    /**
     * The argument is cast without a check: mode 2 expects a DramaSummary or null, and modes 3 and
     * up expect a String or null, so any other type throws ClassCastException.
     */
    override fun invoke(arg: Any?) {
        when (mode) {
            0, 1 -> {
                activity.showTop()
                activity.finish()
            }

            2 -> {
                val summary = arg as DramaSummary? ?: return
                activity.cachedShortPlay = summary
                val meta = summary.cachedMeta
                // A summary without cached meta closes the screen, though cachedShortPlay has
                // already been set; a null summary returns earlier with nothing changed.
                if (meta == null) {
                    Logger2.log(VirtiativActivity.TAG)
                    StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
                    activity.finish()
                    return
                }

                val shortPlay = AppContext.toPlayerState(meta)
                shortPlay.isCollected = summary.hidden
                activity.shortPlay = shortPlay
                val targetEp = summary.currentEpisode
                val startFromSeconds = summary.progress
                val isResume = activity.intent.getBooleanExtra(StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key), false)
                // The saved position is used only when the intent's resume flag is set and
                // progress is non-zero; a flag with progress 0 falls to the else branch, where
                // intent extras win and the summary's episode and progress are only defaults.
                if (isResume && startFromSeconds != 0) {
                    activity.startFromIndex = targetEp
                    activity.currentIndex = targetEp
                    activity.startFromSeconds = startFromSeconds
                    Logger2.log(VirtiativActivity.TAG)
                    StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
                    StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
                } else {
                    activity.startFromIndex = activity.intent.getIntExtra(StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key), targetEp)
                    activity.startFromSeconds = activity.intent.getIntExtra(StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key), startFromSeconds)
                }

                val totalAfterUpdate = summary.countEpisodes()
                // A start episode past the count is pulled back to the last episode from second 0,
                // e.g. start 12 with 10 episodes gives episode 10 at second 0.
                if (activity.startFromIndex > totalAfterUpdate) {
                    activity.startFromIndex = totalAfterUpdate
                    activity.currentIndex = activity.startFromIndex
                    activity.startFromSeconds = 0
                }

                // currentIndex is at least 1, so a start index of 0 plays episode 1, while
                // startFromIndex keeps the 0.
                activity.currentIndex = activity.startFromIndex.coerceAtLeast(1)
                activity.needShowAnthology = activity.intent.getBooleanExtra(StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key), activity.needShowAnthology)
                Logger2.log(VirtiativActivity.TAG)
                StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
                StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
                StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
                StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
                StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)

                activity.binding.topBar.setTitle(summary.resolveTitle())
                StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
                StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
                StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)

                // The map is rebuilt from scratch for episodes 1..total, marking with 1 each one
                // adRuleHelper reports unlocked; a total of 0 leaves it empty.
                activity.unlockedIndexes.clear()
                activity.skippedInterstitialForLandingEpisode = false
                for (i in 1..shortPlay.total) {
                    if (activity.adRuleHelper.isUnlocked(i, shortPlay.total)) {
                        activity.unlockedIndexes.put(i, 1)
                    }
                }
                Logger2.log(StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key))
                StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
                StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
                StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
                val opt = ImageRequestOptions()
                val jumpEp = activity.startFromIndex
                // The start episode goes into maxSize only when positive, and the start second
                // into maxHeight only when not negative; otherwise the option defaults stay.
                if (jumpEp > 0) opt.maxSize = jumpEp
                if (activity.startFromSeconds >= 0) opt.maxHeight = activity.startFromSeconds
                opt.timeoutMillis = 10000L
                opt.enabledFlags.put(2, false)
                opt.enabledFlags.put(3, false)
                opt.diskCache = true
                opt.cacheEnabled = false
                opt.fadeEnabled = true
                opt.visible = false
                opt.transformation = ImageTransformer(activity, 17)
                opt.loader = AdPlacementConfig(activity)
                10.coerceAtLeast(0)
                opt.fadeDuration = 150.coerceAtLeast(0)
                val imageOptions = ImageOptions(opt)
                val listener = DramaPlayerListener(activity, summary, shortPlay, activity.needShowAnthology)
                val fragment = PlaybackManager.create(shortPlay, imageOptions, listener)
                activity.detailListener = listener
                activity.detailFragment = fragment
                val tx = activity.supportFragmentManager.zZ5Z2()
                tx.zz5zz(activity.fragmentContainer().id, fragment, null)
                tx.zZ5Z2()
                val fragmentManager = activity.supportFragmentManager
                // Pending transactions run now so the fragment is in place before the first
                // session is created against it.
                fragmentManager.executePendingTransactions()
                val jumpEpisode = activity.startFromIndex
                StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
                // The first session starts only once and only for an eligible listener, because
                // firstRequestDone is set before it is shown.
                if (listener.eligible && !listener.firstRequestDone) {
                    listener.firstRequestDone = true
                    listener.createPlaybackSession(jumpEpisode, ActionDispatcher(fragment, 10)).show()
                }

                DramaCacheManager.refreshCache(summary, activity.fromDeeplink)
            }

            3 -> {
                // A matching ad scene becomes current, is marked unhandled and processed. Without
                // one, the icon style hides the top and status bars, dialog or toast tags are
                // tracked, and other tags do nothing.
                val tag = arg as String?
                StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
                val scene = activity.adScenes.firstOrNull { it.style.value == tag }
                if (scene != null) {
                    activity.currentAdScene = scene
                    scene.handled = false
                    AdSceneUtils.processAdScenes(activity)
                } else if (tag != ItemStyles.dialogStyle.value && tag != ItemStyles.toastStyle.value) {
                    if (tag == ItemStyles.iconStyle.value) {
                        activity.hideTop()
                        activity.hideStatusBar()
                    }
                } else {
                    StartupTracker.trackEvent(
                        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key),
                        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key) to tag
                    )
                }
            }

            else -> {
                // Only dialog or toast tags do anything here: user input on the current view
                // pager, if there is one, is switched back on and the tag is tracked.
                val tag = arg as String?
                StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
                when (tag) {
                    ItemStyles.dialogStyle.value,
                    ItemStyles.toastStyle.value -> {
                        activity.currentViewPager()?.isUserInputEnabled = true
                        StartupTracker.trackEvent(
                            StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key),
                            StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key) to tag
                        )
                    }
                }
            }
        }
    }

}
