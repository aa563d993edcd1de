/*
 * Returns the cached drama info of the first repository record for the category, or null when no
 * record matches.
 */
package com.zaldavik.drama

import j.drama.play.jowosdk.entity.response.DramaInfo

class KeyValueFetcher(private val category: String) {
    suspend fun fetch(): DramaInfo? {
        val repository = AppContextProvider.getRepository()
        return repository.findFirst(category)?.getCachedDramaInfo()
    }
}
