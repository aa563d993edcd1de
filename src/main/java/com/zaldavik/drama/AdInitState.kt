package com.zaldavik.drama

import java.util.concurrent.atomic.AtomicBoolean

/**
 * State of the Mobile Ads start: whether it succeeded, whether a start is running, and the
 * callbacks waiting for its result. Guarded by [LOCK].
 */
object AdInitState {
    @JvmField
    val LOCK = Any()

    @JvmField
    @Volatile
    var initSuccess = false

    @JvmField
    val initRunning = AtomicBoolean(false)

    @JvmField
    val pendingCallbacks = ArrayList<Function1<Boolean, Unit>>()
}
