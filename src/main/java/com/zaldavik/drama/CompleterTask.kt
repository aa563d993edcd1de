package com.zaldavik.drama

import androidx.concurrent.futures.CallbackToFutureAdapter
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Runs [block] on the executor it is handed to and completes [completer] with its result or its
 * failure, unless the future was cancelled first ([kind] 1).
 */
class CompleterTask(
    @JvmField val cancelled: AtomicBoolean,
    @JvmField val completer: CallbackToFutureAdapter.Completer<Any?>,
    @JvmField val block: Function0<*>,
    @JvmField val kind: Int,
) : Runnable {
    override fun run() {
        if (cancelled.get()) return
        try {
            completer.set(block.invoke())
        } catch (t: Throwable) {
            completer.setException(t)
        }
    }
}
