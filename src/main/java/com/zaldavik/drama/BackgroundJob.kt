/*
 * Fetches data for a request's index range on Dispatchers.IO and passes it to RemoteConfigFetcher
 * on Dispatchers.Default. As a suspend function of CoroutineScope, it can be passed straight to
 * launch.
 */
package com.zaldavik.drama

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BackgroundJob(
    private val callback: ResultCallback4,
    private val request: ParcelableRecord2,
    private val startIndex: Int,
    private val endIndex: Int
) : suspend (CoroutineScope) -> Unit {

    /** The form CoroutineUtils2.launchLoad builds: the launch block (the continuation argument is not used). */
    constructor(
        callback: ResultCallback4,
        request: ParcelableRecord2,
        startIndex: Int,
        endIndex: Int,
        @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    ) : this(callback, request, startIndex, endIndex)

    override suspend fun invoke(scope: CoroutineScope) = execute()

    suspend fun execute() {
        try {
            val data = withContext(Dispatchers.IO) { FetchTask(request, startIndex, endIndex) }
            // A null fetch result is turned into an exception, so the catch below reports it like
            // any other failure.
            if (null == data) {
                throw Exception(StringDecoder.decode(byteArrayOf(), RequestCipherKey.VALUE))
            }
            withContext(Dispatchers.Default) { RemoteConfigFetcher(data, request, callback).fetch() }
        } catch (e: Exception) {
            Logger2.instance.write(StringDecoder.decode(byteArrayOf(), RequestCipherKey.VALUE))
            // The callback gets an ErrorResult with code -1 and the exception's message, which may
            // be null.
            callback.onResult(ErrorResult(-1, e.message))
        }
    }
}
