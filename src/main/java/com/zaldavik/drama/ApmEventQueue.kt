package com.zaldavik.drama

import java.util.concurrent.ConcurrentLinkedQueue

/** The performance monitor's events waiting to be sent. */
object ApmEventQueue {
    @JvmField
    val events = ConcurrentLinkedQueue<ApmEvent?>()
}
