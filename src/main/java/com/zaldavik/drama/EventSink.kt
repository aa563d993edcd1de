package com.zaldavik.drama

import org.json.JSONObject

/** Where the ad quality monitor's reports of an activity go ([AdReportTask]): it keeps the messages and events it is given. */
class EventSink {
    val messages = ArrayList<String?>()
    val events = ArrayList<Pair<String?, JSONObject?>>()

    fun log(message: String?) {
        messages.add(message)
    }

    fun record(name: String?, data: JSONObject?) {
        events.add(name to data)
    }
}
