package com.zaldavik.drama

import java.util.concurrent.TimeUnit
import okio.AsyncTimeout

/** The whole-call timeout of the HTTP client: when it runs out, the call is canceled. */
class CallTimeout(private val call: ReferencedObject) : AsyncTimeout() {
    /** A non-positive value means no timeout. */
    fun timeoutMillis(millis: Long) {
        timeout(millis, TimeUnit.MILLISECONDS)
    }

    override fun timedOut() {
        call.cancel()
    }
}
