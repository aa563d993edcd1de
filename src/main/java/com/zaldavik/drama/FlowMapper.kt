package com.zaldavik.drama

import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow catch handler that emits the caught error wrapped as a [WrappedValue].
 */
class FlowMapper(
    private val caseId: Int,
    private val source: FeedLoader
) {
    suspend fun map(collector: FlowCollector<Any?>, error: Throwable) {
        val tag = StringCipher.decode(byteArrayOf(), FlowStringKey.key)
        val prefix = source.groupKeyLazy
        val label = StringCipher.decode(byteArrayOf(), FlowStringKey.key)
        val msg = error.toString()
        val info = ErrorInfo2.fromThrowable(error)
        collector.emit(WrappedValue(info))
    }
}
