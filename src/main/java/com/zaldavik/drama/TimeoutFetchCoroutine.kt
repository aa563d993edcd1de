/*
 * Runs the config's collect under a 10-second limit and passes the outcome, with onResult, to
 * CrashLogHelper.takeShuffledBatch.
 */
package com.zaldavik.drama

import kotlinx.coroutines.withTimeoutOrNull

suspend fun FeedViewModel.fetchWithTimeout(onResult: ResultObserver): Any? {
    val result = withTimeoutOrNull(10_000L) {
        (config as Collector).collect()
    }
    // A timeout and a null result from collect both become the TIMEOUT error.
    val wrapped = result ?: WrappedValue(ErrorInfo2.TIMEOUT)
    return CrashLogHelper.takeShuffledBatch(this, wrapped, onResult)
}
