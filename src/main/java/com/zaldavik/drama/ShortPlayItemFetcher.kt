package com.zaldavik.drama

/** Reads a stored drama by its id from the local database. */
object ShortPlayItemFetcher {
    suspend fun findByIdSuspend(playId: String): DramaSummary? =
        AppContextProvider.getRepository().findFirst(playId)
}
