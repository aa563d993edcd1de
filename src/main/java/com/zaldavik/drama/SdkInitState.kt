package com.zaldavik.drama

import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * The one start of the Google Mobile Ads SDK ([AppInitializer2.initialize2]): callers that ask before it
 * has finished wait in [pendingCallbacks]; once [InitCompleteListener] hears the result it is kept in
 * [cachedResult] and later callers get it at once.
 */
object SdkInitState {
    @JvmField
    val lock = Any()

    @JvmField
    var cachedResult: Boolean? = null

    @JvmField
    val pendingCallbacks = ArrayList<(Boolean) -> Unit>()

    @JvmField
    val started = AtomicBoolean(false)

    @JvmField
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /** Keeps [result] and hands it to every caller that was waiting for it. */
    @JvmStatic
    fun complete(result: Boolean) {
        val waiting = synchronized(lock) {
            cachedResult = result
            val list = pendingCallbacks.toList()
            pendingCallbacks.clear()
            list
        }
        for (callback in waiting) {
            callback(result)
        }
    }
}
