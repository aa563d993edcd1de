/*
 * Process-wide shared state: transformed events, last result, a pending counter and HTTP
 * status-code sets; lateinit fields throw if read unassigned.
 */
package com.zaldavik.drama

abstract class EventHolder {
    companion object {
        lateinit var transformedEvents: MutableList<H5EventData2>
        lateinit var lastResult: ResultHolder
        var pendingCount = 0
        val successCodes = hashSetOf(200, 202)
        val retryCodes = hashSetOf(503, 504, 429)
    }
}
