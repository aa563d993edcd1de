package com.zaldavik.drama

/**
 * The data of the current app-events session (SdkState2.sessionInfo): its id. As an HTTP/1 exchange's state
 * (DeflaterSink kind 1) it holds the [sink] its body goes to and its [state].
 */
class SessionData(@JvmField val sessionId: Any?) {
    @JvmField
    var sink: Any? = null

    @JvmField
    var state: Int = 0
}
