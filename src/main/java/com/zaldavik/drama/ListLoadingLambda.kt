package com.zaldavik.drama

import java.util.ArrayList

suspend fun listLoadingLambda(
    rawChunkItem: ArrayList<*>
) {
    val destination = try {
        ItemRepository.queryItems(rawChunkItem)
    } catch (e: Throwable) {
        StringDecoder.decode(byteArrayOf(), ListLoadingKey.key)
        Outcome.Failure(e.message ?: StringDecoder.decode(byteArrayOf(), ListLoadingKey.key), -1)
    }
    ListLoadingExecutor.executor.execute(ResultDispatchRunnable(12, destination, rawChunkItem))
}
