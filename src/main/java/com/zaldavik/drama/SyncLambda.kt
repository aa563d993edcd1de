package com.zaldavik.drama

class SyncLambda(
    private val dramaItem: DramaSummary,
    private val episodeNumber: Int,
) {
    suspend fun invokeSuspend() {
        PlaybackManager2.updateItem(dramaItem, episodeNumber, 0, 0)
    }
}
