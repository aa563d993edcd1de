package com.zaldavik.drama

import kotlin.coroutines.CoroutineContext
import kotlinx.io.Buffer
import kotlinx.io.RawSource

// The HttpURLConnection engine of the HTTP client copy, as TransactionLambda kind 1 reads a connection's answer.

/** The request the engine sends: its attributes. */
class RequestConfig2(@JvmField val attributes: Attributes)

/** The engine that sends [RequestConfig2]s over HttpURLConnection. */
class HttpEngine

/** The response read from a connection: status, the time it was requested, headers, body and the call's context. */
class HttpResponse(
    @JvmField val status: HttpStatus,
    @JvmField val requestTime: GmtDate,
    @JvmField val headers: HttpHeaders,
    @JvmField val body: ByteReadChannel,
    @JvmField val callContext: CoroutineContext,
)

/** The request attribute under which a response adapter is kept; the engine adapts no body. */
object EngineAttributes {
    @JvmField
    val KEY = AttributeKey<Any>("ResponseAdapterAttributeKey", TypeInfo(Any::class, null))
}

/** How a connection's body stream is read (one mode). */
object StreamSettings {
    @JvmField
    var mode: Int = 0
}

/** A connection's body as a channel: bytes are read from [source] into [buffer] as they are awaited. */
class StreamBody(private val source: RawSource, @JvmField val callContext: CoroutineContext) : ByteReadChannel {
    override val buffer: Buffer = Buffer()

    private var exhausted = false

    override var closeCause: Throwable? = null

    override val isClosedForRead: Boolean get() = exhausted && buffer.exhausted()

    override fun cancel(cause: Throwable?) {
        closeCause = cause
        exhausted = true
        source.close()
    }

    override suspend fun awaitRead(min: Int): Boolean {
        while (!exhausted && buffer.size < min) {
            if (source.readAtMostTo(buffer, 8192L) == -1L) {
                exhausted = true
                source.close()
            }
        }
        return buffer.size >= min
    }
}
