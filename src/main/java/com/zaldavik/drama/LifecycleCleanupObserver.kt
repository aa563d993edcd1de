/*
 * Tears down a TrackedAdController when its lifecycle owner is destroyed. The holder's disabled
 * flag makes the teardown run once, and a later call only touches the logger and returns. The
 * first call may report CLOSED to the listener, then drops the listener and releases the holder.
 */
package com.zaldavik.drama

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import java.util.Objects

class LifecycleCleanupObserver(private val holder: TrackedAdController, private val adType: AdType) : DefaultLifecycleObserver {
    override fun onDestroy(owner: LifecycleOwner) {
        // Unregistered first, so this owner does not call this observer again.
        owner.lifecycle.removeObserver(this)
        val holder = this.holder
        if (holder.disabled) {
            val logger = AnalyticsLogger.DEFAULT
            StringDecoder.decode(byteArrayOf(), CipherKeysC.key)
            Objects.toString(adType)
            logger.javaClass
            return
        }
        holder.disabled = true
        val logger = AnalyticsLogger.DEFAULT
        StringDecoder.decode(byteArrayOf(), CipherKeysC.key)
        Objects.toString(adType)
        logger.javaClass
        // Notify the callback at most once, and not for the two excluded ad types.
        if (holder.getAdType() != AdType.BANNER && holder.getAdType() != AdType.NATIVE && holder.finished.compareAndSet(false, true)) {
            val callback = holder.stateListener
            if (callback != null) {
                callback.invoke(ActivityAdState.CLOSED)
            }
        }
        holder.stateListener = null
        // A failing release is caught here, so onDestroy does not throw; the exception's message
        // is read afterwards.
        val d = runCatching {
            holder.release()
        }
        val exceptionOrNull = d.exceptionOrNull()
        if (exceptionOrNull != null) {
            val errorLogger = AnalyticsLogger.DEFAULT
            StringDecoder.decode(byteArrayOf(), CipherKeysC.key)
            Objects.toString(adType)
            StringDecoder.decode(byteArrayOf(), CipherKeysC.key)
            exceptionOrNull.message
            errorLogger.javaClass
        }
    }
}
