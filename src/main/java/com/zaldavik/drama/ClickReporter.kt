package com.zaldavik.drama

/** Reports a click on a drama row of the JOWO lists, as [ProcessTraceHelper] reports the other drama events. */
object ClickReporter {
    @JvmStatic
    fun reportClick(event: String, item: DramaItem) = ProcessTraceHelper.reportBasic(event, DramaSummary(item.info))

    /** The same with the number of the list the row was in. */
    @JvmStatic
    fun reportClickFrom(event: String, source: Int, item: DramaItem) =
        ProcessTraceHelper.reportIntValue(event, source, DramaSummary(item.info))
}
