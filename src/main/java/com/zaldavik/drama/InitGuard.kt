package com.zaldavik.drama

import java.util.concurrent.atomic.AtomicBoolean

/** Set once the one-time start-up trace has been written (SwitchProvider selector 1). */
object InitGuard {
    @JvmField
    val started = AtomicBoolean(false)
}
