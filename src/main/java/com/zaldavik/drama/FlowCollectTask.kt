/*
 * Emits a single 1 through IndexedFlow and FlowWrapper on the IO dispatcher, drops any upstream
 * exception silently, and collects with EventCollector.USER_MODE.
 */
package com.zaldavik.drama

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

internal object FlowCollectTask {

    suspend fun run() {
        FlowWrapper(IndexedFlow(flow {
            emit(1)
        }, 13), 1)
            .flowOn(Dispatchers.IO)
            .catch { }
            .collect(EventCollector.USER_MODE)
    }
}
