package com.zaldavik.drama

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/** Where the analytics events are handed to the outside SDKs ([AppRuntimeUtils.dispatchEvent]); one failure stops no other. */
object AnalyticsScope {
    @JvmField
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
}
