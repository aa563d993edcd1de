package com.zaldavik.drama

suspend fun SyncSuspendLambda(p1 : Item) {
    NotificationHelper.startMediaNotification(ConfigEntries.entryNinth,
        p1, AdWebBridge.toHashMap(p1),true)
}
