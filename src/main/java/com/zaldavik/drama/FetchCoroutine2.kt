/*
 * Returns the first repository match for the key, untyped and possibly null.
 */
package com.zaldavik.drama

class FetchCoroutine2(private val key: String) {
    suspend fun fetch(): Any? {
        val repository = AppContextProvider.getRepository()
        return repository.findFirst(key)
    }
}
