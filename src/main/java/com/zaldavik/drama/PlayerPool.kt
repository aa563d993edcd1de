package com.zaldavik.drama

import android.view.View
import zalrono.sticrea.bolbonus.counratin.passratio.Deartdgmen

/** The player view that player D's pages take in turn (DramaPlayerFragment3.initPlayer): one, made on first use. */
object DramaRepossession2 {
    private var player: Deartdgmen? = null

    fun obtainPlayer(): Deartdgmen =
        player ?: (View.inflate(AppContextHolder.get(), R.layout.confrou, null) as Deartdgmen).apply {
            updateRenderMode(0)
            hidePlayButton()
        }.also { player = it }
}

/** A player made ready for a drama before its page shows (DramaPlayerFragment3.initPlayer with perloadLive). */
object PreloadManager {
    fun preload(videoUrl: DramaSummary, autoPlay: Boolean): Deartdgmen =
        DramaRepossession2.obtainPlayer().apply {
            setAutoPlay(autoPlay)
            videoUrl.episodeList?.getOrNull((videoUrl.lastWatchIndex ?: 0) - 1)?.let { setDiscontinuityVideoSource(it) }
        }
}

/** Whether a player page may start its episode by itself (the player's own default: auto-play on). */
object Utils {
    @JvmField
    var isPlayGranted = true
}
