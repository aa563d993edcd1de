/*
 * Runs LoadItemsTask under a five-second limit and turns a timeout into a WrappedValue carrying
 * ErrorInfo2.TIMEOUT.
 */
package com.zaldavik.drama

import kotlinx.coroutines.withTimeoutOrNull

/**
 * Lambda 函数，用于超时请求
 */
class TimeoutFetchLambda(
    private val repository: ErrorFlowOwner,
    private val items: ArrayList<Any?>
) {
    suspend operator fun invoke(): LoadResult {
        // A run() result that is not a LoadResult makes the cast throw.
        val result: LoadResult? = withTimeoutOrNull(5000L) { LoadItemsTask(repository, items).run() as LoadResult }
        // 超时未得到结果时返回超时错误
        return result ?: WrappedValue(ErrorInfo2.TIMEOUT)
    }
}
