package com.zaldavik.drama

import java.util.concurrent.atomic.AtomicBoolean

/** Marks a task as cancelled once the future it completes is cancelled ([kind] 1). */
class CancelFlagRunnable(@JvmField val flag: AtomicBoolean, @JvmField val kind: Int) : Runnable {
    override fun run() {
        flag.set(true)
    }
}
