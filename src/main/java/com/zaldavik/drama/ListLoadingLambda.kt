/*
 * Queries items for one chunk and passes the result to the IO executor together with the original
 * chunk. If the query throws, the result is a Failure with code -1 instead. Element types in the
 * cast are unchecked.
 */
package com.zaldavik.drama

import java.util.ArrayList

suspend fun listLoadingLambda(
    rawChunkItem: ArrayList<*>
) {
    val destination = try {
        @Suppress("UNCHECKED_CAST")
        QueryService.queryItems(rawChunkItem as List<AnalyticsEvent>)
    } catch (e: Throwable) {
        StringDecoder.decode(byteArrayOf(), ListLoadingKey.key)
        Outcome.Failure(e.message ?: StringDecoder.decode(byteArrayOf(), ListLoadingKey.key), -1)
    }
    RequestScheduler.ioExecutor.execute(SwitchRunnable(12, destination, rawChunkItem))
}
