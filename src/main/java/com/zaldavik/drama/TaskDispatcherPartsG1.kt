package com.zaldavik.drama

import org.json.JSONException

// What TaskDispatcher's members (supply, z2zz kinds 21 and 22) name and no file declares.

/**
 * Supplies a value when asked (TaskDispatcher's gainmap-workaround check). The class header names it ValueSupplier,
 * which is another class of the tree (a Function0).
 */
interface GainmapSupplier {
    fun supply(): Any
}

/** Whether the crash shield's exception analysis is on. */
object ExceptionAnalysis {
    @JvmField
    var enabled = false
}

/**
 * The answer to an upload of stored reports: on success each report's file is done with. Kind 0 holds a list of
 * error reports ([ErrorReport]), kind 1 one crash-shield report ([CrashLog]).
 */
class ReportUploadCallback(@JvmField val reports: Any, @JvmField val kind: Int) : com.facebook.z2z52 {
    override fun z2zz(response: com.facebook.Z2z) {
        try {
            if (response.z2z5Z == null && response.zZ5Z2?.getBoolean("success") == true) {
                when (kind) {
                    0 -> (reports as List<*>).forEach { InstrumentReports.onReported((it as ErrorReport).fileName) }
                    else -> InstrumentReports.onReported((reports as CrashLog).fileName)
                }
            }
        } catch (e: JSONException) {
        }
    }
}
