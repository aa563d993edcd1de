package com.zaldavik.drama

/** Keeps the playing drama's progress: its episode, position and duration (through ContinuationHelper). */
object PlaybackReporter {
    suspend fun report(item: DramaSummary?, episode: Int, position: Int, duration: Int) {
        if (item != null) {
            ContinuationHelper.updateItem(item, episode, position, duration)
        }
    }
}
