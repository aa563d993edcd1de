package com.zaldavik.drama

/**
 * Whether a video plays now: [PagingMode.PLAYING] while the player page lives (it holds
 * [PlaybackManager.executionContext] from initView to onDestroy), else [PagingMode.DEFAULT].
 * The home preview ([ResultSink.updateItems]) holds its data while a video plays.
 */
object PlaybackControlFacade {
    @JvmStatic
    fun currentMode(): PagingMode =
        if (PlaybackManager.executionContext != null) PagingMode.PLAYING else PagingMode.DEFAULT
}
