/*
 * Calls fetchAndNotify(2) on the repository and passes its result to the handler.
 */
package com.zaldavik.drama

suspend fun dispatchRequest(source: BaseSyncRepository, onResult: ViewStateHandler) {
    source.fetchAndNotify(2).let { result ->
        onResult(result)
    }
}
