package com.zaldavik.drama

suspend fun syncRangeCoroutine(owner: DramaPlayerController, startIndex: Int, endIndex: Int) {
    val isRefresh = PlaybackManager2.refreshing
    val currentDrama = owner.currentEpisode
    PlaybackManager2.updateItem(owner.host, currentDrama, startIndex, endIndex)
}
