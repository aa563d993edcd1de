/*
 * Keeps the player view's loading indicator in sync with the player's playback state for as long
 * as the calling coroutine runs.
 */
package com.zaldavik.drama

import androidx.media3.common.Player
import androidx.media3.common.listenTo

/**
 * The return type is Nothing, so this call only ends when the coroutine is cancelled.
 */
suspend fun DramaPlayerController2.playerWaitLambda(playerView: com.zaldavik.drama.VideoPlayerView): Nothing {
    // The empty spread array means no events beyond EVENT_PLAYBACK_STATE_CHANGED are listened to.
    player.listenTo(Player.EVENT_PLAYBACK_STATE_CHANGED, *IntArray(0)) {
        when (playbackState) {
            Player.STATE_BUFFERING -> playerView.showLoading()
            Player.STATE_READY -> playerView.hideLoading()

            // Idle and ended are grouped with ready, so the spinner is hidden in any state except
            // buffering.
            Player.STATE_IDLE, Player.STATE_ENDED -> playerView.hideLoading()
        }
    }
}
