package com.zaldavik.drama

import kotlinx.coroutines.withTimeoutOrNull

class FetchWithTimeout(
    val owner: DataViewModel
) {
    suspend fun run() {
        val result: LoadResult = if (!StartupTracker.isEnabled()) {
            val state = DataViewModel.fetchFilteredList(owner)
            owner.filterData.Z55Z5(state)
            owner.started = false
            return
        } else {
            val finish = withTimeoutOrNull(10000L, SearchTimeoutLambda(2, null)) as LoadResult?
            finish ?: SuccessResult(ErrorInfo.NONE)
        }

        owner.filterData.Z55Z5(result)
        owner.started = false
    }
}
