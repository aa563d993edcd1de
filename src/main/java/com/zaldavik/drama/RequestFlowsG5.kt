package com.zaldavik.drama

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// The steps of flowCollectCoroutine, the flow form of RequestRunner.request: the code's server answer
// ([RequestSourceBlock]), resolved into the drama it stands for ([RequestResultFlow]), a failure turned
// into its error result ([RequestErrorHandler]).

/** Emits the server's answer for the code [query] (fetchByTid, in the user's language). */
class RequestSourceBlock(
    private val query: String,
    completion: Any?
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        collector.emit(ServiceLocator.apiService2.fetchByTid(xorDecode(byteArrayOf(), ByteKeys.key), query, CurrentUserId.resolveLanguage()))
    }
}

/** [source]'s answers resolved by [runner] ([RequestRunner.executeRequest]); [fast] marks the first attempt. */
class RequestResultFlow(
    private val source: Flow<Any?>,
    private val runner: RequestRunner,
    private val query: String,
    private val fast: Boolean,
    private val scope: CoroutineScope
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        source.collect { answer ->
            if (answer is WrappedValue) {
                collector.emit(answer)
                return@collect
            }
            val result = answer as ApiResult
            val insets = result.data as? SizeInsets
            if (!result.isSuccess || insets == null) {
                val code = runCatching { result.code.toInt() }.getOrDefault(-100)
                collector.emit(WrappedValue(ErrorInfo2(code, result.message, 1)))
            } else {
                collector.emit(runner.executeRequest(query, fast, insets))
            }
        }
    }
}

/** Emits the failure's error result. */
class RequestErrorHandler(
    private val runner: RequestRunner,
    private val query: String,
    completion: Any?,
    private val fast: Boolean
) : suspend (FlowCollector<Any?>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, error: Throwable) {
        collector.emit(WrappedValue(ErrorInfo2.fromThrowable(error)))
    }
}
