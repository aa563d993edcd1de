/*
 * Persists the current episode: it always updates the session holder, and only when the episode
 * passes the stored last-watched one does it raise it, send a request on the IO dispatcher, and
 * log a milestone.
 */
package com.zaldavik.drama

import com.bytedance.sdk.shortplay.api.ShortPlay
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LastWatchedSaver(
    private val owner: ShortPlayDetailListener,
    private val position: Int,           // episode number/index to persist as last watched
    private val shortPlay: ShortPlay?
) {
    suspend fun save() {
        val shortIds = owner.cachedShortPlay
        SocketSessionHolder.updateItem(shortIds, position, 0, 0)
        val detail = owner.activity
        // With lastWatchedEp 3, position 5 updates and sends, while position 2 or 3 stops after
        // updateItem.
        if (position > detail.lastWatchedEp) {
            detail.lastWatchedEp = position
            withContext(Dispatchers.IO) {
                // shortPlay must be non-null here, or this throws.
                ShortPlayRequestLambda(shortPlay!!, position).invoke()
            }
            AnalyticsEvents.trackMilestone(shortIds, position)
        }
    }
}
