/*
 * Returns the repository's first entry for key, fetching the repository again on each run call.
 */
package com.zaldavik.drama

class StringEmitCoroutine(val key: String) {
    suspend fun run(): Any? {
        val repository = AppContextProvider.getRepository()
        return repository.findFirst(key)
    }
}
