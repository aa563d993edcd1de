/*
 * Starts a media notification for one drama summary, passing the summary, its hash-map form and
 * false.
 */
package com.zaldavik.drama

@Suppress("unused")
class MapSyncLambda(
    private val entity: DramaSummary,
) {
    suspend fun run() {
        MediaNotificationManager.startMediaNotification(
            ConfigEntries.entryNinth,
            entity,
            AdWebBridge.toHashMap(entity),
            false,
        )
    }
}
