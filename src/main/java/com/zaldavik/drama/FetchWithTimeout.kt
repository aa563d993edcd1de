/*
 * Posts a load result to the owner's filterData and then clears its started flag, with the load
 * bounded by a timeout only when StartupTracker is enabled.
 */
package com.zaldavik.drama

import kotlinx.coroutines.withTimeoutOrNull

class FetchWithTimeout(
    val owner: DataViewModel
) {
    suspend fun run() {
        val result: LoadResult = if (!StartupTracker.isEnabled) {
            val state = owner.loadSamples()
            owner.filterData.postValue(state)
            owner.started = false
            return
        } else {
            // A null, whether from the 10000 ms timeout expiring or from the block itself, is
            // replaced by WrappedValue(ErrorInfo2.NONE).
            val finish = withTimeoutOrNull(10000L, SearchTimeoutLambda(2, null)) as LoadResult?
            finish ?: WrappedValue(ErrorInfo2.NONE)
        }

        owner.filterData.postValue(result)
        owner.started = false
    }
}
