package com.zaldavik.drama

/** A player of the JOWO background session besides its own ([DramaPlayerController.playerHandle]), paused with it. */
interface PlayerHandle {
    fun pause()
}
