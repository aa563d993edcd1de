/*
 * Records that playback reached an episode. The shared summary item is updated first. Only for an
 * episode beyond the activity's last watched one does it advance that mark, run SaveLambda on the
 * IO dispatcher and then track a milestone.
 */
package com.zaldavik.drama

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import zalrono.sticrea.bolbonus.desitim.ScenratioActivity

suspend fun updateEpisodeProgress(owner: DetailPlaybackController, episode: Int, callback: ParcelableRecord2) {
    val refreshing = ContinuationHelper.refreshing
    val item = owner.shortPlay as DramaSummary
    // This update runs before the early return, so even an earlier or repeated episode refreshes
    // the item.
    ContinuationHelper.updateItem(item, episode, 0, 0)
    // Only episodes past the last watched one are recorded
    if (episode <= (owner.activity as ScenratioActivity).lastWatchedEp) return
    (owner.activity as ScenratioActivity).lastWatchedEp = episode

    Logger2.logger.setThreadLocalForAll(StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key))
    StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)

    withContext(Dispatchers.IO) { SaveLambda(callback, episode).invoke() }
    // withContext suspends until the save finishes, so tracking always follows it.
    AnalyticsEvents.trackMilestone(owner.shortPlay as DramaSummary, episode)
}
