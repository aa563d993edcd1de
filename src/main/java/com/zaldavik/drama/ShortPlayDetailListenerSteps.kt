package com.zaldavik.drama

import com.bytedance.sdk.shortplay.api.ShortPlay
import kotlinx.coroutines.coroutineScope
import zalrono.sticrea.bolbonus.demolisti.monotatio.despotio.DepstuffActivity

// The steps ShortPlayDetailListener launches, each run by its own task class.

/** Shows the media notification for [item], paused. */
internal suspend fun ShortPlayDetailListener.syncMap(item: DramaSummary) = MapSyncLambda(item).run()

/** Shows the media notification for [item], playing, with its stored progress. */
internal suspend fun ShortPlayDetailListener.syncSuspend(item: DramaSummary) = SyncSuspendLambda(item)

/** Stores the progress of the episode at [position]. */
internal suspend fun ShortPlayDetailListener.fetchPage(position: Int, currentTime: Int, totalTime: Int) =
    PageFetchLambda(this, position, currentTime, totalTime)

/** Stores [index] as the last watched episode of [play]. */
internal suspend fun ShortPlayDetailListener.saveLastWatched(index: Int, play: ShortPlay?) =
    LastWatchedSaver(this, index, play).save()

/** Opens the next drama after [target] once the current one has played. */
internal suspend fun ShortPlayDetailListener.runActivityResult(target: DramaSummary, activity: DepstuffActivity) =
    coroutineScope { ActivityResultCoroutine(target, activity).invoke(this) }

/** Clears the stored play URL of [play] so that it is fetched anew. */
internal suspend fun ShortPlayDetailListener.preloadShortPlay(play: ShortPlay) = ShortPlayPreloadLambda(play).invokeSuspend()
