/*
 * Starts a media notification for the summary, passing its map form and true.
 */
package com.zaldavik.drama

suspend fun SyncSuspendLambda(p1 : DramaSummary) {
    MediaNotificationManager.startMediaNotification(ConfigEntries.entryNinth,
        p1, AdWebBridge.toHashMap(p1),true)
}
