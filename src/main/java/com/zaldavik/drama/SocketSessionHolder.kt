package com.zaldavik.drama

/** Stores the episode and progress last reached in a drama (through ContinuationHelper). */
object SocketSessionHolder {
    suspend fun updateItem(item: DramaSummary?, episode: Int, progress: Int, flags: Int) {
        if (item != null) {
            ContinuationHelper.updateItem(item, episode, progress, flags)
        }
    }
}
