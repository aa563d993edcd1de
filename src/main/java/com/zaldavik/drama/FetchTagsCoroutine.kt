/*
 * Produces one LoadResult and passes it to the callback. Without any access the result is a
 * no-access error; with existing tags it is the service's sort of those tags; otherwise it is a
 * new fetch that turns into TIMEOUT after ten seconds.
 */
package com.zaldavik.drama

import kotlinx.coroutines.withTimeoutOrNull

class FetchTagsCoroutine(
    private val service: ItemLoader2,
    private val currentTags: List<Any?>,
    private val callback: (Any?) -> Any?
) {
    suspend fun fetch() {
        val userState = ItemLoader2.DEFAULT_FLAG
        val result: LoadResult = if (!AppContextProvider.hasAnyAccess()) {
            WrappedValue(ErrorInfo2.NO_ACCESS)
        } else if (currentTags.isNotEmpty()) {
            service.sortListAsync(currentTags)
        } else {
            withTimeoutOrNull(10_000L) {
                TagFetchCoroutine(service).run()
            } ?: WrappedValue(ErrorInfo2.TIMEOUT)
        }
        callback.invoke(result)
    }
}
