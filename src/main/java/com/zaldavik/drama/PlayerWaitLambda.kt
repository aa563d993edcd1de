package com.zaldavik.drama

import androidx.media3.common.Player
import androidx.media3.common.z2z5Z

suspend fun PlayerHolder.playerWaitLambda(playerView: com.zaldavik.drama.VideoPlayerView): Nothing {
    player.z2z5Z(27, IntArray(0)) { state ->
        when (state) {
            Player.STATE_BUFFERING -> playerView.showLoading()
            Player.STATE_READY -> playerView.showContent()

            Player.STATE_IDLE, Player.STATE_ENDED -> playerView.showContent()
        }
    }
}
