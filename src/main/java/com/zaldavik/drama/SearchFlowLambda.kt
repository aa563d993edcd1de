/*
 * Runs a paged search for a query. It returns a NO_RESULT wrapper when the tracker is disabled or
 * the query is blank. Otherwise it builds a config flow, wraps it, runs the paging stage on the IO
 * dispatcher, and collects into a shared holder whose element it returns.
 */
package com.zaldavik.drama

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlin.jvm.internal.Ref

class SearchFlowLambda(
    private val repository: AdRequestHandler,
    private val query: String,
    private val page: Int,
    private val pageSize: Int
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(p1: CoroutineScope): Any? {
        return if (!StartupTracker.isEnabled) {
            // The decoded strings and the handler state are read but not used.
            StringDecoder.xorDecode(byteArrayOf(), ByteKeys.KEY)
            repository.handlerState
            StringDecoder.xorDecode(byteArrayOf(), ByteKeys.KEY)
            WrappedValue(ErrorInfo2.NO_RESULT)
        } else if (query.isBlank()) {
            WrappedValue(ErrorInfo2.NO_RESULT)
        } else {
            val result = Ref.ObjectRef<Any?>()

            val flow = collectConfig(query, page, pageSize)
            val timeoutFlow = IndexedFlow(flow, 16)
            val backgroundFlow = PagedFlowLambda(
                timeoutFlow, query, page, pageSize, repository, p1
            )

            // Upstream errors are swallowed by catch, which ends collection; the holder's element
            // at that point is returned, or null if it was never set.
            backgroundFlow.flowOn(Dispatchers.IO)
                .catch { }
                .collect(ResultCollector(result))

            result.element
        }
    }
}
