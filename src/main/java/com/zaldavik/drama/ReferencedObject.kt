/*
 * Runs one HTTP request at most once, either synchronously through execute, which drives it
 * through an ordered interceptor chain, or by queueing a wrapper with the client's dispatcher
 * through enqueue. The call tracks its current exchange and connection under its own lock.
 * requestDone and responseDone mark which half of an exchange is still pending, and released marks
 * whether more exchanges may follow. Teardown passes through releaseOnFailure or exitExchange into
 * exitWithException, which detaches the connection and reports the end or failure to the event
 * listener.
 */
package com.zaldavik.drama

import java.io.IOException
import java.io.InterruptedIOException
import java.lang.ref.Reference
import java.net.Socket
import java.util.concurrent.atomic.AtomicBoolean

class ReferencedObject(
    val client: OkHttpClient,
    val originalRequest: Request,
) : Call3 {
    var executed = false
    var callStackToken: Any? = null
    @Volatile var exchange: Exchange? = null
    var connection: RealConnection? = null
    var interceptorScopedExchange: Exchange? = null
    var exchangeFinder: ConnectionFinder? = null
    var requestDone = false
    var responseDone = false
    @Volatile var canceled = false
    @Volatile var connectionRef: RealConnection? = null

    override fun request(): Request = originalRequest

    override fun execute(): BridgeResponse {
        // compareAndSet lets only the first execute or enqueue proceed; any later one throws
        // IllegalStateException, and clone gives a fresh call for the same request.
        check(executed2.compareAndSet(false, true)) { "Already Executed" }
        // Only the synchronous path starts the call timeout here.
        timeout.enter()
        callStackToken = AlpnPlatform.instance.createCallStackToken()
        eventListener.callStart(this)
        try {
            val d = client.dispatcher
            // Registered under the dispatcher lock; the finally block unregisters it whether the
            // chain returns or throws.
            synchronized(d) { d.runningSyncCalls.add(this) }
            return getResponseWithInterceptorChain()
        } finally {
            val d = client.dispatcher
            d.finished(d.runningSyncCalls, this)
        }
    }

    override fun enqueue(responseCallback: ResponseCallback2) {
        check(executed2.compareAndSet(false, true)) { "Already Executed" }
        callStackToken = AlpnPlatform.instance.createCallStackToken()
        eventListener.callStart(this)
        val dispatcher = client.dispatcher
        val call = CallWrapper(this, responseCallback)
        // The new call is appended before the search. If no other call shares its host, the search
        // finds the call itself and it keeps its own counter. A running call to the same host is
        // checked first, and its counter is reused.
        synchronized(dispatcher) {
            dispatcher.readyAsyncCalls.add(call)
            val host = originalRequest.url.host
            // Calls to the same host share one per-host counter.
            val existing = dispatcher.runningAsyncCalls.firstOrNull { it.call.originalRequest.url.host == host }
                ?: dispatcher.readyAsyncCalls.firstOrNull { it.call.originalRequest.url.host == host }
            if (existing != null) call.callsPerHost = existing.callsPerHost
        }
        // Promotion runs outside the dispatcher lock.
        dispatcher.promoteAndExecute()
    }

    override fun cancel() {
        // Later calls return early; otherwise the exchange is canceled and connectionRef's socket
        // closed quietly before the listener is told.
        if (canceled) return
        canceled = true
        exchange?.let { it.cancelable.cancel() }
        connectionRef?.let { c -> c.socket?.let { Util2.closeQuietly(it) } }
        eventListener.canceled(this)
    }

    override val isCanceled: Boolean get() = canceled
    override fun clone(): Call3 = ReferencedObject(client, originalRequest)

    var released = true
    val executed2 = AtomicBoolean()
    /**
     * Throws ClassCastException if the authenticator's delegate is not a RealConnectionPool.
     */
    val connectionPool = client.proxyAuthenticator.delegate as RealConnectionPool
    /**
     * The factory receives this while the constructor is still running, so timeout below is not
     * yet assigned at that moment.
     */
    val eventListener = client.eventListenerFactory.create(this)
    val timeout = CallTimeout(this).apply {
        timeoutMillis(client.callTimeoutMillis.toLong())
    }

    fun getResponseWithInterceptorChain(): BridgeResponse {
        // Order matters: client interceptors see the request first. The three ClientInterceptor
        // stages, the connect interceptor and the network interceptors follow, and
        // SecureApiInterceptor(2) is last, since RealChain starts at index 0.
        val interceptors = mutableListOf<Interceptor3>()
        interceptors += client.interceptors
        interceptors += ClientInterceptor(client, 2)
        interceptors += ClientInterceptor(client.cookieJar, 1)
        interceptors += ClientInterceptor(client.cache, 0)
        interceptors += SecureApiInterceptor.connectInterceptor
        interceptors += client.networkInterceptors
        interceptors += SecureApiInterceptor(2)

        val request = originalRequest
        val chain = RealChain(this, interceptors, 0, null, request, client.connectTimeout, client.readTimeout, client.writeTimeout)
        var calledNoMoreExchanges = false
        try {
            val response = chain.proceed(request)
            // A response that arrives after cancel is closed and turned into an IOException, which
            // the catch below routes through releaseOnFailure.
            if (isCanceled) { Util2.closeQuietlyResource(response); throw IOException("Canceled") }
            return response
        } catch (e: IOException) {
            // The flag stops the finally block from calling releaseOnFailure again; on success it
            // is called there with null. The !! holds because a non-null e comes back as e or as
            // an InterruptedIOException wrapping it.
            calledNoMoreExchanges = true
            throw releaseOnFailure(e)!!
        } finally {
            if (!calledNoMoreExchanges) releaseOnFailure(null)
        }
    }

    fun releaseOnFailure(e: IOException?): IOException? {
        // Only the first caller sees released true and flips it; later callers get e back
        // unchanged. Exit happens only when neither flag is set; otherwise exitExchange completes
        // the call once both clear.
        val shouldExit = synchronized(this) {
            if (released) {
                released = false
                !requestDone && !responseDone
            } else false
        }
        return if (shouldExit) exitWithException(e) else e
    }

    fun exitWithException(e: IOException?): IOException? {
        val conn = connection
        if (conn != null) {
            // Released under the connection's lock; the returned socket is closed outside it.
            val socket = synchronized(conn) { releaseConnectionNoEvents() }
            if (connection == null) {
                socket?.let { Util2.closeQuietly(it) }
                eventListener.connectionReleased(this, conn)
            } else check(socket == null)
        }
        // When executed is false and timeout.exit() reports expiry, the result becomes
        // InterruptedIOException("timeout"), with e as cause if present; with a null e, callEnd is
        // still reported.
        val e2 = if (!executed && timeout.exit()) {
            InterruptedIOException("timeout").also { if (e != null) it.initCause(e) }
        } else e
        if (e != null) eventListener.callFailed(this, e2) else eventListener.callEnd(this)
        return e2
    }

    /** Readies the call for the network steps of [request]; a new finder for a new server or a redirect. */
    fun enterNetworkInterceptorExchange(request: Request, newExchangeFinder: Boolean) {
        // Preconditions: no interceptor-scoped exchange is active and neither flag from the
        // previous exchange is still set; otherwise IllegalStateException.
        check(interceptorScopedExchange == null)
        synchronized(this) {
            check(!responseDone) { "cannot make a new request because the previous response is still open: please call response.close()" }
            check(!requestDone)
        }
        if (newExchangeFinder) {
            exchangeFinder = ConnectionFinder(connectionPool, RealConnection.addressOf(request.url), this)
        }
    }

    fun finishExchange(closeExchange: Boolean) {
        synchronized(this) { check(released) { "released" } }
        // Closing cancels the current exchange and exits it with both halves marked finished.
        if (closeExchange) exchange?.let { it.cancelable.cancel(); it.call.exitExchange(it, true, true, null) }
        interceptorScopedExchange = null
    }

    fun exitExchange(finishedExchange: Exchange, requestFinished: Boolean, responseFinished: Boolean, e: IOException?): IOException? {
        // An exchange that is no longer current is ignored and e returned unchanged.
        if (finishedExchange != exchange) return e
        var isLast = false
        val complete = synchronized(this) {
            var callDone = false
            // Only flags still set are cleared. Example: both set and only requestFinished passed,
            // so requestDone becomes false, isLast stays false and nothing else happens.
            if (requestFinished && requestDone || responseFinished && responseDone) {
                if (requestFinished) requestDone = false
                if (responseFinished) responseDone = false
                isLast = !requestDone && !responseDone
                callDone = !requestDone && !responseDone && !released
            }
            callDone
        }
        // With both halves done, the exchange is dropped and successCount rises by one; the call
        // itself completes only if released is already false.
        if (isLast) {
            exchange = null
            connection?.let { conn -> synchronized(conn) { conn.successCount++ } }
        }
        return if (complete) exitWithException(e) else e
    }

    // Returns the socket to close when the released connection is no longer usable.
    fun releaseConnectionNoEvents(): Socket? {
        // Requires a connection; exitWithException calls this only after checking for one, while
        // holding the connection's lock.
        val conn = connection!!
        val list = conn.allocations
        // Finds this call's entry by each Reference's referent; IllegalStateException if absent.
        val index = list.indexOfFirst { (it as Reference<*>).get() == this }
        check(index != -1)
        list.removeAt(index)
        connection = null
        // With no allocations left, the idle time is stamped. A connection marked noNewExchanges
        // leaves the pool, which cancels its tasks once empty, and its raw socket is returned for
        // closing. Otherwise pool cleanup is scheduled.
        if (list.isEmpty()) {
            conn.idleAtNanos = System.nanoTime()
            val pool = connectionPool
            if (conn.noNewExchanges) {
                conn.noNewExchanges = true
                pool.connections.remove(conn)
                if (pool.connections.isEmpty()) pool.taskQueue.cancelAll()
                return conn.rawSocket
            } else { TaskQueue.schedule(pool.taskQueue, pool.cleanupRunnable); return null }
        }
        return null
    }

    fun acquireConnection(conn: RealConnection) {
        // A call holds at most one connection; its allocation entry carries callStackToken.
        check(connection == null)
        connection = conn
        conn.allocations.add(CallReference(this, callStackToken))
    }
}
