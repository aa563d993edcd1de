package com.zaldavik.drama

/** A screen or fragment holding a player that an interstitial or a dialog pauses and resumes. */
interface PlayPauseCallbacks {
    fun pausePlay()

    /** Resumes playback; false while it can't resume yet (the caller then tries again later). */
    fun resumePlay(): Boolean
}
