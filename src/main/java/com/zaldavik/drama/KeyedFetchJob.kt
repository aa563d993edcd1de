package com.zaldavik.drama

class KeyedFetchJob(private val key: String) {
    suspend fun run(): List<DramaSummary2> {
        return DramaJsonHelper.queryItems(AppContextProvider.getRepository(), key)
    }
}
