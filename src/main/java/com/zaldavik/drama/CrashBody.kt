package com.zaldavik.drama

import com.apmps.insight.entity.Header
import org.json.JSONObject

/**
 * The body of a native crash report: its fields in [json], with the report header under
 * "header", the filter tags under "filters" and the custom values under "custom".
 */
class CrashBody {
    @JvmField
    val json = JSONObject()

    private var header: Header? = null

    fun put(key: String, value: Any?) {
        json.put(key, value)
    }

    fun setHeader(header: Header?) {
        this.header = header
        json.put("header", header?.z2Z5z)
    }

    fun getHeader(): Header? = header

    fun setStartTime(startTime: Long) {
        json.put("app_start_time", startTime)
    }

    fun addFilter(key: String, value: String?) {
        section("filters").put(key, value)
    }

    fun addFilters(values: Map<String, String?>) {
        for ((key, value) in values) {
            addFilter(key, value)
        }
    }

    fun addCustom(key: String, value: String?) {
        section("custom").put(key, value)
    }

    fun hasLogcat(): Boolean = json.optJSONArray("logcat")?.let { it.length() > 0 } ?: false

    private fun section(name: String): JSONObject =
        json.optJSONObject(name) ?: JSONObject().also { json.put(name, it) }

    companion object {
        /** Copies the fields of the crash callback's data into [json]; those it already has are kept. */
        @JvmStatic
        fun mergeCallback(json: JSONObject, callback: JSONObject?) {
            if (callback == null) return
            val keys = callback.keys()
            while (keys.hasNext()) {
                val key = keys.next()
                if (!json.has(key)) {
                    json.put(key, callback.opt(key))
                }
            }
        }

        @JvmStatic
        fun putStorage(json: JSONObject, storage: Any?) {
            json.put("storage", storage)
        }
    }
}
