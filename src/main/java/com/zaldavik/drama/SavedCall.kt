package com.zaldavik.drama

import kotlin.coroutines.CoroutineContext
import kotlinx.io.Buffer

/**
 * A call whose response content was read whole ([content]), so that it can be read again after the connection is
 * gone (ShortPlayUtils.fetchSourceBytes; HttpStatement reads the saved response, [errorDetail]).
 */
class SavedCall(
    client: Any?,
    request: AdResponse2,
    response: ErrorDetail,
    @JvmField val content: ByteArray,
) : ChainSource(client) {
    init {
        this.request = request
        this.response = SavedResponse(this, response, content)
    }

    /** The saved response. */
    val errorDetail: ErrorDetail get() = getResponse()
}

/** [original]'s status, headers and times, with its content replayed from [saved] each time it is read. */
private class SavedResponse(
    override val request: ChainSource,
    private val original: ErrorDetail,
    private val saved: ByteArray,
) : ErrorDetail() {
    override val mode: ResponseMode get() = original.mode
    override val headers: HeaderSet get() = original.headers
    override val retryPolicy: HttpStatus get() = original.retryPolicy
    override val body: GmtDate get() = original.body
    override val fallbackBody: GmtDate get() = original.fallbackBody
    override val coroutineContext: CoroutineContext get() = original.coroutineContext
    override val cache: ContentChannel get() = SavedContent(Buffer().apply { write(saved) })
}

/** A closed channel holding the saved bytes. */
private class SavedContent(override val buffer: Buffer) : ByteReadChannel {
    override val isClosedForRead: Boolean get() = buffer.exhausted()
    override fun cancel(cause: Throwable?) {
        buffer.clear()
    }

    override val closeCause: Throwable? get() = null
    override suspend fun awaitRead(min: Int): Boolean = buffer.size >= min
}
