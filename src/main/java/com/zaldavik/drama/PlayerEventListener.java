package com.zaldavik.drama;

import android.media.MediaPlayer;

/** Hands the platform MediaPlayer's seven events to the callbacks of the VideoPlayer that owns it. */
public final class PlayerEventListener implements MediaPlayer.OnPreparedListener, MediaPlayer.OnBufferingUpdateListener,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnSeekCompleteListener, MediaPlayer.OnVideoSizeChangedListener,
        MediaPlayer.OnErrorListener, MediaPlayer.OnInfoListener {
    public final VideoPlayer player;

    public PlayerEventListener(VideoPlayer player) {
        this.player = player;
    }

    @Override
    public final void onPrepared(MediaPlayer mp) {
        if (player.seekCallback != null) player.seekCallback.onResult(player);
    }

    @Override
    public final void onBufferingUpdate(MediaPlayer mp, int percent) {
        if (player.preparedCallback != null) player.preparedCallback.onResult(player, percent);
    }

    @Override
    public final void onCompletion(MediaPlayer mp) {
        if (player.stateCallback != null) player.stateCallback.fm(player);
    }

    @Override
    public final void onSeekComplete(MediaPlayer mp) {
        if (player.sizeCallback != null) player.sizeCallback.onSeekComplete(player);
    }

    @Override
    public final void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        if (player.completionCallback != null) player.completionCallback.fm(player, width, height, 1, 1);
    }

    @Override
    public final boolean onError(MediaPlayer mp, int what, int extra) {
        return player.bufferingCallback != null && player.bufferingCallback.accepts(player, what, extra);
    }

    @Override
    public final boolean onInfo(MediaPlayer mp, int what, int extra) {
        return player.surfaceCallback != null && player.surfaceCallback.onInfo(player, what, extra);
    }
}
