/*
 * Both fetch and invoke return the repository's findFirst result for the stored key.
 */
package com.zaldavik.drama

class FetchLambda2(private val key: String) {
    suspend fun fetch(): Any? = AppContextProvider.getRepository().findFirst(key)

    suspend fun invoke(): Any? {
        val repo = AppContextProvider.getRepository()
        return repo.findFirst(key)
    }
}
