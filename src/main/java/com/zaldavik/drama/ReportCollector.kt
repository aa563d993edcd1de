package com.zaldavik.drama

/** Adds its part to a diagnostics report at each [stage], and may act once the stage is collected. */
interface ReportCollector {
    fun collect(stage: Int, data: ReportData): ReportData

    fun afterCollect(stage: Int, data: ReportData): ReportData
}
