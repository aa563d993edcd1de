package com.zaldavik.drama

/** Reports a tapped list item under report key [key] ([ProcessTraceHelper.reportIntValue]); only dramas are reported. */
object ItemClickDispatcher {
    @JvmStatic
    fun dispatch(event: String, key: Int, item: Any?) {
        ProcessTraceHelper.reportIntValue(event, key, item as? DramaSummary)
    }
}
