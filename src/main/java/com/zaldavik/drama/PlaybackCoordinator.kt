package com.zaldavik.drama

/** Clears the playback tracker when a native ad page shows in the player. */
object PlaybackCoordinator {
    @JvmStatic
    fun getInstance(): PlaybackCoordinator = this

    fun clear() = StatsTrackerProvider.getTracker().reset()
}
