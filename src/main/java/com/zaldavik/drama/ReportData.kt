package com.zaldavik.drama

import org.json.JSONObject

/** What a diagnostics report carries: a JSON object that the [ReportCollector]s fill stage by stage. */
class ReportData(@JvmField val json: JSONObject = JSONObject()) {
    fun put(key: String, value: Any?): ReportData {
        json.put(key, value)
        return this
    }

    fun putString(key: String, value: String?): ReportData = put(key, value)
}
