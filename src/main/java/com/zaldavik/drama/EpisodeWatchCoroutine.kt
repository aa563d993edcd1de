/*
 * Calls ContinuationHelper.updateItem on every call, but only an episode above
 * activity.lastWatchedEp (lastWatchedEp 3: episode 3 stops, 4 proceeds) raises that mark, runs
 * EpisodeWatchBlock on Dispatchers.IO, then tracks a milestone.
 */
package com.zaldavik.drama

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import zalrono.sticrea.bolbonus.counratin.LatenlatActivity

suspend fun runEpisodeWatch(drama: DramaSummary, episode: Int, activity: LatenlatActivity) {
    ContinuationHelper.updateItem(drama, episode, 0, 0)
    if (episode <= activity.lastWatchedEp) return
    activity.lastWatchedEp = episode
    val keyBytes = ByteKeys.key
    Cosine.e(StringDecoder.xorDecode(byteArrayOf(), keyBytes))
    StringDecoder.xorDecode(byteArrayOf(), keyBytes)
    withContext(Dispatchers.IO) {
        EpisodeWatchBlock(drama, episode)
    }
    AnalyticsEvents.trackMilestone(drama, episode)
}
