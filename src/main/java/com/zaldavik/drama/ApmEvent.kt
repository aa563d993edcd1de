package com.zaldavik.drama

import org.json.JSONObject

/** An event of the performance monitor, sent with its config request ([SizeResolver.requestApmConfig]). */
class ApmEvent {
    @JvmField
    val data = JSONObject()

    fun toJson(): JSONObject = data

    /** The monitor this event registers (ExceptionMonitor). */
    @JvmField
    var listener: Any? = null

    companion object {
        /** The registered monitors' events by their app id. */
        @JvmField
        val registry = HashMap<Any?, ApmEvent>()
    }
}
