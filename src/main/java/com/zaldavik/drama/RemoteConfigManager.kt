package com.zaldavik.drama

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The remote switches of the ad-revenue reports that [AdWebBridge.reportAdRevenue] sends. Until a
 * fetched value replaces [getConfig]'s value, every report is on, as [DeferredRegistry] assumes
 * for the danger-user report.
 */
object RemoteConfigManager {
    private val config = MutableStateFlow(ReportSettings())

    @JvmStatic
    fun getConfig(): MutableStateFlow<ReportSettings> = config

    @JvmStatic
    fun isDangerUserReport(): Boolean = DeferredRegistry.isDangerUserReport()
}

/** The switches of the revenue reports, kept under [storage]. */
data class ReportSettings(val storage: ReportSwitches = ReportSwitches())

/** Which revenue reports are sent: purchase events, impression events, Adjust's and the attribution SDK's. */
data class ReportSwitches(
    val purchaseReportEnabled: Boolean = true,
    val impressionReportEnabled: Boolean = true,
    val adjustReportEnabled: Boolean = true,
    val revenueReportEnabled: Boolean = true,
)

/** The report switches now in force. */
fun MutableStateFlow<ReportSettings>.getRules(): ReportSwitches = value.storage
