/*
 * Looks up the first repository result matching the query string and returns it.
 */
package com.zaldavik.drama

@Suppress("unused")
class StringFetchLambda(
    private val query: String,
) {
    suspend fun run(): Any? {
        val repo = AppContextProvider.getRepository()
        return repo.findFirst(query)
    }
}
