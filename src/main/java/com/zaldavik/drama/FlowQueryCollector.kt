/*
 * Builds a query from the threshold and text and requests JSON through the service locator's api.
 * The upstream runs on the IO dispatcher and the call returns the first value received.
 */
package com.zaldavik.drama

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flowOn

class FlowQueryCollector(val query: String, val threshold: Float) {
    /**
     * catch swallows every upstream error and emits nothing, so a null result means either an
     * empty flow or a failed request.
     */
    suspend fun collectQuery() =
        ServiceLocator.holder.api.getJson(buildQuery(threshold, query))
            .flowOn(Dispatchers.IO)
            .catch { _ -> }
            .firstOrNull()
}
