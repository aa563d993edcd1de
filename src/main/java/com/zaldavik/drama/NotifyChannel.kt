package com.zaldavik.drama

/** A notification scene registered with the notification module ([CoroutineHub.providers]). */
class NotifyChannel(@JvmField val id: Int, @JvmField val title: String, @JvmField val icon: Int) {
    @JvmField
    var extras: Map<String, Any?> = emptyMap()
}
