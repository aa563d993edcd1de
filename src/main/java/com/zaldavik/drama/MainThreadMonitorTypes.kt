package com.zaldavik.drama

import android.util.Printer
import java.util.concurrent.CompletableFuture

/**
 * The main looper's message monitor that ExecutionContext(Context) sets up: [listener] hears each message's start and
 * end (LoaderRegistry2.notifyListeners); a message that took longer than [threshold] ms is kept in [buffer].
 */
class MainThreadMonitor {
    @JvmField var mode = 0
    @JvmField var threshold = 0
    @JvmField var startTime = 0L
    @JvmField var endTime = 0L
    @JvmField var index = 0
    @JvmField var lastTime = 0L
    @JvmField var started = false
    @JvmField var buffer: RecordBuffer? = null
    @JvmField var listener: MonitorListener? = null

    /** The message being dispatched. */
    @JvmField var tag: String? = null
}

/** The slow messages a [MainThreadMonitor] kept, at most [capacity], oldest first. */
class RecordBuffer {
    @JvmField var records: MutableList<Any?>? = null
    @JvmField var capacity = 0
}

/** Hears the main looper's messages for [monitor] while [active] (one message at a time). */
class MonitorListener {
    @JvmField var monitor: MainThreadMonitor? = null
    @JvmField var active = false

    /** The message ended. */
    fun stop() {
        active = false
        report(monitor!!, false, timestampMs)
    }

    companion object {
        /** When the last message started or ended (ms). */
        @JvmField var timestampMs = 0L

        /** A message started ([start]) or ended at [time]: one that took longer than the threshold is kept. */
        @JvmStatic
        fun report(monitor: MainThreadMonitor, start: Boolean, time: Long) {
            if (start) {
                monitor.startTime = time
                return
            }
            monitor.endTime = time
            monitor.lastTime = time
            monitor.index++
            val buffer = monitor.buffer ?: return
            val records = buffer.records ?: return
            if (time - monitor.startTime > monitor.threshold) {
                records.add(monitor.tag)
                if (records.size > buffer.capacity) records.removeAt(0)
            }
        }
    }
}

/** Tells LoaderRegistry2's listeners of each message the main looper logs ([LoggingPrinter]). */
class MessageObserver {
    fun onMessage(message: String) {
        LoaderRegistry2.notifyListeners(message.startsWith(">>>>>"), message)
    }
}

/** The main looper's printer: each line goes to the [printers] that were there before, and to the [observers]. */
class LoggingPrinter : Printer {
    @JvmField var printers: MutableList<Printer>? = null
    @JvmField var observers: MutableList<MessageObserver>? = null
    @JvmField var hasObservers = false

    override fun println(x: String) {
        printers?.forEach { it.println(x) }
        if (hasObservers) observers?.forEach { it.onMessage(x) }
    }
}

/** A call's answer to come: completed with the response body, or with the failure. */
class ResponseFuture<T> : CompletableFuture<T>()

/** Told when the user earned an ad's reward. */
fun interface RewardListener {
    fun onUserEarnedReward()
}
