package com.zaldavik.drama

import java.util.concurrent.CopyOnWriteArrayList

/** Hands the tracked ads' events ([AdEvent]) to the listeners registered for them. */
object AdEventReporter {
    @JvmField
    val listeners = CopyOnWriteArrayList<(AdEvent) -> Any?>()

    /** Whether anyone listens, so that the events are worth building. */
    @JvmStatic
    fun isEnabled(): Boolean = listeners.isNotEmpty()

    @JvmStatic
    fun report(event: AdEvent) {
        for (listener in listeners) {
            listener(event)
        }
    }
}
