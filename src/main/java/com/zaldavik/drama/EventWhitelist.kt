package com.zaldavik.drama

/** The suggested and dense events the app may log, as configured by the events server. */
object EventWhitelist {
    @JvmField
    val suggestedEvents: MutableSet<String> = java.util.concurrent.ConcurrentHashMap.newKeySet()

    @JvmField
    val denseEvents: MutableSet<String> = java.util.concurrent.ConcurrentHashMap.newKeySet()
}
