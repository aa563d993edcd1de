package com.zaldavik.drama

import kotlinx.coroutines.withTimeoutOrNull

/**
 * Runs the owner's load with a 10-second timeout and forwards the result to the given callback.
 */
class TimedLoadCallback(
    private val owner: ErrorFlowOwner,
    private val pageList: ArrayList<Any>,
    private val listItems: ArrayList<Any>,
    private val callback: ViewModelEventHandler
) {
    suspend fun run() {
        val result = withTimeoutOrNull(10_000L) {
            owner.MergeContinuationHandler(pageList, listItems)
        }

        callback.invoke(result)
    }
}
