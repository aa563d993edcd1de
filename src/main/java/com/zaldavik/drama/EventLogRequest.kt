package com.zaldavik.drama

/** Logs a predicted event for a clicked button, off the main thread. */
class EventLogRequest(
    @JvmField val eventName: String,
    @JvmField val buttonText: String,
    @JvmField val kind: Int,
) : Runnable {
    override fun run() {
        StringDecoder.logDenseEvent(eventName, buttonText, FloatArray(0))
    }
}
