package com.zaldavik.drama

import java.io.File
import org.json.JSONArray
import org.json.JSONObject

/**
 * One crash, ANR or analysis report of the SDK's instrumentation: its [type], the app version,
 * the reason and call stack, when it happened (seconds) and the file it is kept in.
 */
class CrashLog {
    var type: LogType? = null
    var appVersion: String? = null
    var reason: String? = null
    var callstack: String? = null
    var timestamp: Long? = null

    @JvmField
    var fileName: String? = null
    var featureNames: JSONArray? = null

    /** Whether the report holds what its [type] must send: a time and its feature names, stack or reason. */
    fun isValid(): Boolean = timestamp != null && when (type) {
        LogType.Analysis -> featureNames != null
        LogType.AnrReport -> callstack != null && reason != null
        LogType.CrashReport, LogType.CrashShield, LogType.ThreadCheck -> callstack != null
        else -> false
    }

    /** Stores the report in the report folder, from where a later start sends it ([AnrReporter.sendStoredReports]). */
    fun send() {
        if (!isValid()) return
        val name = fileName ?: return
        val dir = InstrumentReports.getReportDir() ?: return
        runCatching { File(dir, name).writeText(toString()) }
    }

    /** The report as sent, under the keys it is stored with ([SizeResolver.parseLogFile] reads them back). */
    override fun toString(): String = JSONObject().apply {
        put("type", type?.name)
        put("app_version", appVersion)
        put("reason", reason)
        put("callstack", callstack)
        put("timestamp", timestamp)
        put("feature_names", featureNames)
    }.toString()
}
