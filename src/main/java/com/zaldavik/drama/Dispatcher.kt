package com.zaldavik.drama

import java.util.ArrayDeque
import java.util.concurrent.ExecutorService
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

/**
 * Runs the HTTP client's queued calls on a thread pool: at most [maxRequests] at once and at most
 * [maxRequestsPerHost] to one host; the rest wait in [readyAsyncCalls] until a call ends.
 */
class Dispatcher {
    var maxRequests = 64
    var maxRequestsPerHost = 5
    /** Run each time the dispatcher runs out of calls. */
    var idleCallback: Runnable? = null

    val readyAsyncCalls = ArrayDeque<CallWrapper>()
    val runningAsyncCalls = ArrayDeque<CallWrapper>()
    val runningSyncCalls = ArrayDeque<ReferencedObject>()

    private var executorServiceOrNull: ExecutorService? = null

    @get:Synchronized
    val executorService: ExecutorService
        get() = executorServiceOrNull ?: ThreadPoolExecutor(
            0, Int.MAX_VALUE, 60, TimeUnit.SECONDS, SynchronousQueue()
        ) { r -> Thread(r, "Dispatcher").apply { isDaemon = false } }.also { executorServiceOrNull = it }

    /**
     * Moves the waiting calls that the limits allow into the running ones and starts them, outside
     * the lock. Returns whether any call is running.
     */
    fun promoteAndExecute(): Boolean {
        val executable = ArrayList<CallWrapper>()
        val isRunning: Boolean
        synchronized(this) {
            val i = readyAsyncCalls.iterator()
            while (i.hasNext()) {
                val call = i.next()
                if (runningAsyncCalls.size >= maxRequests) break
                if (call.callsPerHost.get() >= maxRequestsPerHost) continue
                i.remove()
                call.callsPerHost.incrementAndGet()
                executable.add(call)
                runningAsyncCalls.add(call)
            }
            isRunning = runningAsyncCalls.size + runningSyncCalls.size > 0
        }
        for (call in executable) {
            call.executeOn(executorService)
        }
        return isRunning
    }

    /** An async call has ended. */
    fun finished(call: CallWrapper) {
        call.callsPerHost.decrementAndGet()
        finished(runningAsyncCalls, call)
    }

    fun <T> finished(calls: ArrayDeque<T>, call: T) {
        val idle: Runnable?
        synchronized(this) {
            if (!calls.remove(call)) throw AssertionError("Call wasn't in-flight!")
            idle = idleCallback
        }
        val isRunning = promoteAndExecute()
        if (!isRunning && idle != null) idle.run()
    }

    /** Cancels every queued and running call. */
    @Synchronized
    fun cancelAll() {
        for (call in readyAsyncCalls) call.call.cancel()
        for (call in runningAsyncCalls) call.call.cancel()
        for (call in runningSyncCalls) call.cancel()
    }
}
