package com.zaldavik.drama

import java.io.IOException

/**
 * One request and its response on a connection: sends through [codec], reports each step to
 * [eventListener] and tells [call] when the request or response half is done.
 */
class Exchange(
    @JvmField val call: ReferencedObject,
    @JvmField val eventListener: CallEventListener,
    @JvmField val finder: ConnectionFinder,
    @JvmField val codec: ExchangeCodec,
) {
    @JvmField var isDuplex = false

    /** True once a failure was seen; the exchange's connection then takes no new exchanges. */
    @JvmField var hasFailure = false

    val connection: RealConnection get() = codec.connection

    /** What [ReferencedObject.cancel] stops: the codec's request. */
    val cancelable: ExchangeCodec get() = codec

    fun trackFailure(e: IOException) {
        hasFailure = true
        finder.trackFailure(e)
    }

    @Throws(IOException::class)
    fun readResponseHeaders(expectContinue: Boolean): ResponseBuilder? {
        try {
            return codec.readResponseHeaders(expectContinue)
        } catch (e: IOException) {
            eventListener.requestFailed(call, e)
            trackFailure(e)
            throw e
        }
    }

    /** The body of [response], read whole; the response half of the exchange is then done. */
    @Throws(IOException::class)
    fun openResponseBody(response: BridgeResponse): ResponseBody {
        try {
            eventListener.responseBodyStart(call)
            val contentType = response.headers["Content-Type"]
            val source = codec.openResponseBodySource(response)
            val length = source.size
            bodyComplete(length, responseDone = true, requestDone = false, e = null)?.let { throw it }
            return ResponseBodyImpl(contentType, length, LineReader(source), 0)
        } catch (e: IOException) {
            eventListener.requestFailed(call, e)
            trackFailure(e)
            throw e
        }
    }

    /** Records the end of the request or response body, with [e] when it failed. */
    fun bodyComplete(bytesRead: Long, responseDone: Boolean, requestDone: Boolean, e: IOException?): IOException? {
        if (e != null) trackFailure(e)
        if (requestDone && e != null) eventListener.requestFailed(call, e)
        return call.exitExchange(this, requestDone, responseDone, e)
    }
}
