package com.zaldavik.drama

/** The app events handed to the remote service, each batch with its kind and name ([EventReporter]). */
object RemoteEventSender {
    @JvmField
    val sent = ArrayList<Triple<Int, String, List<*>>>()

    fun send(kind: Int, eventName: String, events: List<*>) {
        sent.add(Triple(kind, eventName, events))
    }
}
