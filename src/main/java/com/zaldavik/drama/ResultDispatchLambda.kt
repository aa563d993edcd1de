/*
 * Suspending block that queries items for the given analytics events and hands the outcome,
 * success or failure, to the IO executor as a SwitchRunnable with code 13.
 */
package com.zaldavik.drama

import kotlinx.coroutines.CoroutineScope

class ResultDispatchLambda(private val results: List<AnalyticsEvent>) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // Every Throwable becomes Outcome.Failure with code -1 and the exception's message, so the
        // dispatch below runs on both paths.
        val outcome = try {
            QueryService.queryItems(results)
        } catch (e: Throwable) {
            Logger2.instance
            StringDecoder.xorDecode(byteArrayOf(), ByteKeyHolderList.key)
            e.message
            Outcome.Failure(
                e.message ?: StringDecoder.xorDecode(byteArrayOf(), ByteKeyHolderList.key),
                -1
            )
        }

        RequestScheduler.ioExecutor.execute(
            SwitchRunnable(
                13,
                outcome,
                results
            )
        )
    }
}
