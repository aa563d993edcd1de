/*
 * Reloads the host's list from cache once hasMore is false, otherwise loads fresh from source.
 */
package com.zaldavik.drama

object AdLoadCoroutine2 {
    suspend fun run(host: ListViewModel, refresh: Boolean) {
        host.apply {
            if (hasMore.not()) {
                reloadFromCache()
            } else {
                loadFromSource(refresh)
            }
        }
    }
}
