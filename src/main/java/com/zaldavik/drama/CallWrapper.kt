package com.zaldavik.drama

import java.io.IOException
import java.io.InterruptedIOException
import java.util.concurrent.ExecutorService
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.atomic.AtomicInteger

/**
 * A call queued on the [Dispatcher]: runs the call's interceptor chain on a pool thread and hands
 * the response or the failure to [responseCallback].
 */
class CallWrapper(
    val call: ReferencedObject,
    private val responseCallback: ResponseCallback2
) : Runnable {
    /** Calls running to the same host share this counter. */
    @Volatile
    var callsPerHost = AtomicInteger(0)

    /** Starts the call on [executorService]; a refused start fails the call. */
    fun executeOn(executorService: ExecutorService) {
        var success = false
        try {
            executorService.execute(this)
            success = true
        } catch (e: RejectedExecutionException) {
            val ioException = InterruptedIOException("executor rejected")
            ioException.initCause(e)
            call.releaseOnFailure(ioException)
            responseCallback.onFailure(call, ioException)
        } finally {
            if (!success) {
                call.client.dispatcher.finished(this)
            }
        }
    }

    override fun run() {
        val name = Thread.currentThread().name
        Thread.currentThread().name = "HTTP " + call.originalRequest.url.host
        var signalledCallback = false
        call.timeout.enter()
        try {
            val response = call.getResponseWithInterceptorChain()
            signalledCallback = true
            responseCallback.onResponse(call, response)
        } catch (e: IOException) {
            // A failure thrown by the callback itself is not reported back to it.
            if (!signalledCallback) responseCallback.onFailure(call, e)
        } catch (t: Throwable) {
            call.cancel()
            if (!signalledCallback) {
                val canceledException = IOException("canceled due to $t")
                canceledException.addSuppressed(t)
                responseCallback.onFailure(call, canceledException)
            }
            throw t
        } finally {
            call.client.dispatcher.finished(this)
            Thread.currentThread().name = name
        }
    }
}
