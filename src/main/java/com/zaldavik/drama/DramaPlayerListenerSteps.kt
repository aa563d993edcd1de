package com.zaldavik.drama

import androidx.viewpager2.widget.ViewPager2
import kotlinx.coroutines.launch
import zalrono.sticrea.bolbonus.compitio.VirtiativActivity

// The steps DramaPlayerListener (the Media3 player's listener) launches and the actions it hands its controls.

/** Stores [index] as the current episode of [item] (the episode that started to play). */
internal suspend fun syncEpisode(item: DramaSummary, index: Int) = SyncLambda(item, index).invokeSuspend()

/** Stores [index] as the furthest episode watched of the listener's drama (its playMode was just raised). */
internal suspend fun prefetchFrom(listener: DramaPlayerListener, index: Int) = EpisodeWatchBlock(listener.cachedShortPlay, index)

/** Stores the position within the episode [index] of [item]. */
internal suspend fun reportProgress(item: DramaSummary, index: Int, watchedSeconds: Int, totalSeconds: Int) =
    ContinuationHelper.updateItem(item, index, watchedSeconds, totalSeconds)

/** Opens the next drama after [item] once the current one has played (and closes this player). */
internal suspend fun playNextDrama(item: DramaSummary, activity: VirtiativActivity) = DeeplinkLambda(item, activity).invoke()

/** Back from a native ad page: drops the stored record of [item] so that it is fetched anew. */
internal suspend fun refreshAndUpdate(item: DramaSummary) = AppContextProvider.getRepository().deleteByKey(item.sourceId)

/**
 * What the unlock ad runs once it is shown (NativeAdManager.attachToActivity's factory), like the other players':
 * the exit of the episode is reported and the drama's stored record dropped.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
internal fun ActivityCallbacks(activity: VirtiativActivity, kind: Int): () -> Unit = {
    AnalyticsEvents.reportAchievementUnlocked()
    CrashLogHelper.getAppScope().launch { CachedShortPlayLambda(activity).invoke() }
}

/** The episode button: shows the episode picker at [index]; the picked episode plays. */
class ListenerCallbacks(private val listener: DramaPlayerListener, kind: Int) : (Int, ShortPlay2?) -> Unit {
    override fun invoke(index: Int, play: ShortPlay2?) {
        val activity = listener.activity
        ProcessTraceHelper.reportEvent(
            StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key),
            listener.cachedShortPlay,
            index,
            activity.adRuleHelper
        )
        listener.createPlaybackSession(index) { picked ->
            (listener.findDetailFragment() as? EpisodePlayerHost)?.startPlayIndex(picked as Int)
        }.show()
    }
}

/** The HD button (the first commit's ListenerActions kind 15): LazyInitializer kind 15 shows the episode's qualities. */
class ListenerActions(private val listener: DramaPlayerListener, private val kind: Int) : () -> Unit {
    override fun invoke() {
        LazyInitializer(listener, kind).invoke()
    }
}

/** The quality picked in the HD dialog (LazyInitializer kind 15's ActionCallback kind 17) plays on and is kept. */
fun ActionCallback(kind: Int, listener: DramaPlayerListener, info: VideoPlayInfo) = ResolutionChangeListener { option ->
    listener.pendingResolution = option
    listener.activity.currentDetailFragment()?.setResolution(option)
    listener.lastVideoInfo = VideoPlayInfo.withResolution(info, option)
}

/** The progress bar: where a drag ends ([seconds]) the episode plays on. */
class SeekCallbacks(private val listener: DramaPlayerListener, kind: Int) : (Int) -> Unit {
    override fun invoke(seconds: Int) {
        (listener.findDetailFragment() as? EpisodePlayerHost)?.setCurrentPlayTimeSeconds(seconds)
    }
}

/** A tap on the native ad between episodes: the pager goes on to the next page and takes swipes again. */
class ViewPagerCallbacks(
    kind: Int,
    private val pager: ViewPager2?,
    activity: VirtiativActivity
) : () -> Unit {
    override fun invoke() {
        val pager = pager ?: return
        pager.setCurrentItem(pager.currentItem + 1, true)
        pager.isUserInputEnabled = true
    }
}
