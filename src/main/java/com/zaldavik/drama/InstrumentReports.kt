package com.zaldavik.drama

import java.io.File
import org.json.JSONArray
import org.json.JSONObject

/** The folder of stored crash, error and not-responding reports, and their upload. */
object InstrumentReports {
    /** The report folder under the app's cache, made when missing; null without a context. */
    fun getReportDir(): File? {
        val context = AppContextHolder.currentContext() ?: return null
        val dir = File(context.cacheDir, "instrument")
        return if (dir.exists() || dir.mkdirs()) dir else null
    }

    /** The report stored under [name] as JSON, or null when it can't be read. */
    fun readFile(name: String?): JSONObject? {
        val dir = getReportDir() ?: return null
        if (name == null) return null
        return try {
            JSONObject(File(dir, name).readText())
        } catch (e: Exception) {
            null
        }
    }

    /** Posts [reports] under [key] to the instruments endpoint; [callback] hears the answer. */
    fun sendReports(key: String, reports: JSONArray, callback: Any) {
        val body = JSONObject()
        try {
            body.put(key, reports.toString())
        } catch (e: Exception) {
            return
        }
        val request = com.facebook.z2z5Z.zZ222(
            null, String.format("%s/instruments", com.facebook.Z2Z.z2Z5z()), body, callback
        )
        com.facebook.ZZZ5z(com.facebook.ZZz5Z(listOf(request))).executeOnExecutor(com.facebook.Z2Z.zZ5Z2())
    }

    /** Deletes the report stored under [name] once the server took it. */
    @JvmStatic
    fun onReported(name: String?) {
        val dir = getReportDir() ?: return
        if (name != null) File(dir, name).delete()
    }

    /** Whether [thread] is running the SDK's code, so that its stall is the SDK's to report. */
    fun shouldReport(thread: Thread): Boolean =
        thread.stackTrace.any { it.className.startsWith("com.facebook") }
}
