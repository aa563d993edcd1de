package com.zaldavik.drama

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BackgroundJob(
    private val callback: ResultCallback4,
    private val request: ParcelableRecord2,
    private val startIndex: Int,
    private val endIndex: Int
) {

    suspend fun execute() {
        try {
            val data = withContext(Dispatchers.IO) { FetchTask(request, startIndex, endIndex) }
            if (null == data) {
                throw Exception(StringDecoder.decode(byteArrayOf(), RequestCipherKey.VALUE))
            }
            withContext(Dispatchers.Default) { RemoteConfigFetcher(data, request, callback).fetch() }
        } catch (e: Exception) {
            Logger2.instance.write(StringDecoder.decode(byteArrayOf(), RequestCipherKey.VALUE))
            callback.onResult(ErrorResult(-1, e.message))
        }
    }
}
