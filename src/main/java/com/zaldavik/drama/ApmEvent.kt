package com.zaldavik.drama

import org.json.JSONObject

/** An event of the performance monitor, sent with its config request ([SizeResolver.requestApmConfig]). */
class ApmEvent {
    @JvmField
    val data = JSONObject()

    fun toJson(): JSONObject = data
}
