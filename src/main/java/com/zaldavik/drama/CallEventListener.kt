package com.zaldavik.drama

import java.io.IOException

/**
 * Hears the steps of the HTTP client's calls. Every step does nothing here; a subclass takes the
 * steps it wants. [NONE] hears nothing.
 */
open class CallEventListener {
    open fun callStart(call: Call3) {}

    open fun requestHeadersStart(call: Call3) {}

    open fun requestHeadersEnd(call: Call3, request: Request) {}

    open fun requestBodyStart(call: Call3) {}

    open fun requestFailed(call: Call3, ioe: IOException) {}

    open fun responseHeadersStart(call: Call3) {}

    open fun responseHeadersEnd(call: Call3, response: BridgeResponse) {}

    open fun responseBodyStart(call: Call3) {}

    open fun connectionReleased(call: Call3, connection: Any) {}

    open fun canceled(call: Call3) {}

    open fun callFailed(call: Call3, ioe: IOException?) {}

    open fun callEnd(call: Call3) {}

    companion object {
        @JvmField
        val NONE = CallEventListener()
    }
}
