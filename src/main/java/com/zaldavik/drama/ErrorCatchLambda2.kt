/*
 * Converts an exception raised in a LoadResult flow into an ErrorInfo2, wraps it in WrappedValue
 * and emits it on the same collector, so downstream code receives an error result instead of the
 * exception.
 */
package com.zaldavik.drama

import kotlinx.coroutines.flow.FlowCollector

/**
 * 流异常处理：将异常转换为错误结果并发送
 */
class ErrorCatchLambda2(
    private val caseId: Int,
    private val outer: ErrorFlowOwner
) {
    suspend operator fun invoke(collector: FlowCollector<LoadResult>, error: Throwable) {
        val requestCount: Int = if (caseId == 0) {
            outer.requestCount
        } else {
            outer.pageIndex
        }
        val msg: String = error.toString()
        val errorPayload: ErrorInfo2 = ErrorInfo2.fromThrowable(error)
        val errorValue = WrappedValue(errorPayload)
        collector.emit(errorValue)
    }
}
