package com.zaldavik.drama

import org.json.JSONArray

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
}
