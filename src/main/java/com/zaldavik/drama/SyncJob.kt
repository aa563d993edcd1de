/*
 * When invoked in a coroutine, queries items from the shared application repository with a null
 * second argument and returns that result unchanged.
 */
package com.zaldavik.drama

import kotlinx.coroutines.CoroutineScope

class SyncJob
    : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        val repository = AppContextProvider.repository
        return DramaJsonHelper.queryItemsAsync<Any?>(repository, null)
    }
}
