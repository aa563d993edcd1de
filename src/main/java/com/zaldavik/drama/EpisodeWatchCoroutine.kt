package com.zaldavik.drama

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import zalrono.sticrea.bolbonus.counratin.LatenlatActivity

suspend fun runEpisodeWatch(config: AppConfig, episode: Int, activity: LatenlatActivity) {
    ContinuationHelper.updateItem(config.uri, episode, 0, 0)
    if (episode <= activity.lastWatchedEp) return
    activity.lastWatchedEp = episode
    val keyBytes = ByteKeys.key
    Cosine.e(StringDecoder.xorDecode(byteArrayOf(), keyBytes))
    StringDecoder.xorDecode(byteArrayOf(), keyBytes)
    withContext(Dispatchers.IO) {
        EpisodeWatchBlock(config, episode)
    }
    AnalyticsEvents.trackMilestone(config.uri, episode)
}
