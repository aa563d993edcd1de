package com.zaldavik.drama

/**
 * What a page of the drama pager (DramaPlayFragment, ShortPlayFragment3, PremiumPlayFragment...)
 * tells about its playback. Each page overrides the members it keeps; the others follow from them:
 * the episode from [getIndex], [playIndex] or [getCurrentPosition], the mode from [getMode],
 * [playMode] or [getLayoutMode], whether it plays from [isPlaying] or [isAutoPlay].
 */
interface PlaybackControl : PlayPauseCallbacks {
    fun getIndex(): Int = 0

    var playIndex: Int
        get() = getIndex()
        set(@Suppress("UNUSED_PARAMETER") value) {}

    fun getCurrentPosition(): Int = playIndex

    fun getMode(): Int = 0

    var playMode: Int
        get() = getMode()
        set(@Suppress("UNUSED_PARAMETER") value) {}

    fun getLayoutMode(): Int = playMode

    val isPlaying: Boolean get() = false

    fun isAutoPlay(): Boolean = isPlaying

    fun isMuted(): Boolean = false

    /** The pager's names: pause, the current episode, its video and position (none known by default). */
    fun pausePlayback() = pausePlay()

    fun currentEpisode(): Int = getCurrentPosition()

    fun videoUrl(): String? = null

    fun playbackPosition(): Long = 0L

    fun unlockDialog() {}
}
