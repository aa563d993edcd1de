package com.zaldavik.drama

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach

/**
 * Collects a flow built from [data] on the IO dispatcher and returns the last collected value.
 */
class CollectFlowLambda2(
    private val data: ArrayList<*>
) {
    suspend operator fun invoke(scope: CoroutineScope): Any? {
        var result: Any? = null
        val flow = flow<Any?> {
            for (item in data) {
                emit(item)
            }
        }

        flow.onEach { emission -> }
            .catch { error -> }
            .flowOn(Dispatchers.IO)
            .collect { items -> result = items }

        return result
    }
}
