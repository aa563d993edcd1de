/*
 * Fetches drama summaries matching the key from the app repository.
 */
package com.zaldavik.drama

class KeyedFetchJob(private val key: String) {
    suspend fun run(): List<DramaSummary> {
        return DramaJsonHelper.queryItems(AppContextProvider.getRepository(), key)
    }
}
