package com.zaldavik.drama

import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/** First ad loads after the ad SDK's start; held back ([pending]) while the network is down. */
object AdWarmup {
    @JvmField
    val network = StatusMonitor

    @JvmField
    val pending = AtomicBoolean(false)

    @JvmField
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
}
