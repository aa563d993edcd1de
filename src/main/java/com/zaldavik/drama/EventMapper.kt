package com.zaldavik.drama

/** Events already predicted for clicked views: view key to event name ("other": none). */
object EventMapper {
    @JvmField
    val eventMap: MutableMap<String, String> = java.util.concurrent.ConcurrentHashMap()
}
