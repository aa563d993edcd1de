package com.zaldavik.drama

import com.facebook.appevents.z2Zz5

/** The app events kept for a later send, each under its event name ([EventReporter], kind 0). */
object EventStore {
    @JvmField
    val events = ArrayList<Pair<String, z2Zz5>>()

    fun add(eventName: String, event: z2Zz5) {
        events.add(eventName to event)
    }
}
