// ProcessTraceHelper.flushIfLarge moved here unchanged, out of the build: it copies the internal flush check of
// ktor's byte channels (its pending close cause, its internal write buffer, its suspending flush), which ktor
// (not served here) keeps internal and the app's own code has no copy of. Nothing in the app calls it.
// Also moved: invokeWithConnectTimeout, the connect-timeout wrapper of ktor's HttpURLConnection engine (its
// request data, PreloadSession, and timeout settings are ktor internals); nothing calls it either.
package com.zaldavik.drama

import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.SocketTimeoutException
import kotlinx.coroutines.yield

object ProcessTraceHelperInternals {
    /** Rethrows a pending failure and flushes once a megabyte or more is buffered. */
    @JvmStatic
    suspend fun flushIfLarge(writer: StreamWriter) {
        writer.failure()?.let { throw it }
        if (writer is ChannelStreamWriter) {
            val channelWriter: ChannelStreamWriter = writer
        }
        writer.sink().buffer.size.toInt().let { size ->
            if (size >= 1048576) {
                writer.drainSuspending()
            }
        }
    }

    /**
     * Runs [task] on the connection; a timed-out connect is rethrown as [ConnectTimeoutException]
     * carrying the request url and the configured connect timeout.
     */
    @JvmStatic
    suspend fun invokeWithConnectTimeout(connection: HttpURLConnection, session: PreloadSession, task: AdCallbackTask): Any? =
        try {
            task.invoke(connection)
        } catch (throwable: Throwable) {
            yield()
            val timedOut = when {
                throwable is SocketTimeoutException -> true
                throwable is ConnectException && throwable.message?.contains("timed out") == true -> true

                else -> false
            }
            throw when {
                timedOut -> {
                    ConnectTimeoutException(
                        "Connect timeout has expired [url=" + session.url + ", connect_timeout=" +
                                ((session.cacheHolder.lookup(ConfigKeys.key) as Map<*, *>?)
                                    ?.get(ConnectTimeoutKey.key).let { (it as ConfigValue?)?.value }
                                    ?: "unknown") + "",
                        throwable
                    )
                }

                else -> throwable
            }
        }
}
