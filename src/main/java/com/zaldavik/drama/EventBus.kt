package com.zaldavik.drama

import android.os.Handler
import android.os.HandlerThread
import android.os.Message
import android.os.SystemClock
import java.util.concurrent.ConcurrentLinkedQueue

/**
 * The monitoring's worker thread ([ProcessTraceHelper.getWorker]): runs posted tasks on its own
 * looper. Tasks posted before the looper is ready wait in [pendingMessages] / [delayedMessages]
 * and are handed to the [handler] once it exists ([TaskRunner2] kind 18).
 */
class EventBus @JvmOverloads constructor(name: String = "apm_worker") {

    @JvmField
    @Volatile
    var handler: Handler? = null

    @JvmField
    val pendingMessages = ConcurrentLinkedQueue<Message>()

    @JvmField
    val delayedMessages = ConcurrentLinkedQueue<DelayedMessage>()

    @JvmField
    val loop: HandlerThread = object : HandlerThread(name) {
        override fun onLooperPrepared() {
            handler = Handler(looper)
            TaskRunner2(this@EventBus, 18).run()
        }
    }

    /** Runs [task] on the worker as soon as it can. */
    fun post(task: Runnable): Boolean = postDelayed(task, 0L)

    /** Runs [task] on the worker after [delayMillis]. */
    fun postDelayed(task: Runnable, delayMillis: Long): Boolean {
        val current = handler
        if (current != null) {
            return current.postDelayed(task, delayMillis)
        }
        val message = Message.obtain(null, task)
        if (delayMillis <= 0L) {
            pendingMessages.add(message)
        } else {
            delayedMessages.add(DelayedMessage(message, SystemClock.uptimeMillis() + delayMillis))
        }
        // The looper may have become ready meanwhile: flush what waits.
        if (handler != null) {
            TaskRunner2(this, 18).run()
        }
        return true
    }

    /** [post] under the name the start's tasks use. */
    fun register(task: Runnable): Boolean = post(task)

    /** [postDelayed] under the name the remote fetcher uses. */
    fun setLimit(task: Runnable, delayMillis: Long): Boolean = postDelayed(task, delayMillis)

    companion object {
        /** The player events posted to the bus ([post]). */
        @JvmField
        val playerEvents = kotlinx.coroutines.flow.MutableSharedFlow<PlayerEvents>(extraBufferCapacity = 16)

        /** Posts a player [event] to those who collect [playerEvents]. */
        @JvmStatic
        fun post(event: PlayerEvents): Boolean = playerEvents.tryEmit(event)
    }
}

/** A task message waiting for the worker's looper, with the uptime it is due at. */
class DelayedMessage(@JvmField val message: Message, @JvmField val uptimeMillis: Long)
