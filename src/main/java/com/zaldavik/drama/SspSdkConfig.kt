/*
 * Holds SDK settings; app id, key and server URL stay reassignable, the other fields do not.
 */
package com.zaldavik.drama

data class SspSdkConfig(
    var appId: String? = null,
    var appKey: String? = null,
    var serverUrl: String? = null,
    val isDebug: Boolean = false,
    val isAutoReportAdImpression: Boolean = false,
    val gdpr: Int = 0,
    val coppa: Int = 0
)
