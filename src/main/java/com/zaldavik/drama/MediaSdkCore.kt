package com.zaldavik.drama

import android.content.Context
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger

/** The media SDK's start state: [state] 0 not started, 1 starting, 2 ready. */
object MediaSdkCore {
    @JvmField
    val state = AtomicInteger(0)

    @JvmField
    var context: Context? = null

    @JvmField
    var config: MediaSdkConfig? = null

    @JvmField
    val listeners = CopyOnWriteArrayList<MediaSdkListener>()

    @Volatile
    @JvmField
    var started = false

    /** A failed start: back to "not started", and every listener hears why. */
    @JvmStatic
    fun notifyError(result: MediaSdkResult) {
        state.set(0)
        MediaSdkListener.dispatch(result)
    }
}
