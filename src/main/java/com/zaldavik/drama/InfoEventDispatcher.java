package com.zaldavik.drama;

import android.media.MediaPlayer;

/**
 * Hears a media player's info events before the player's own listener ({@link InfoListenerWrapper} calls it as
 * {@link #dispatchInfo}; {@link MediaErrorHandler} handles them in {@link #onEvent}).
 */
public interface InfoEventDispatcher {
    boolean onEvent(InfoListenerWrapper wrapper, MediaPlayer mediaPlayer, int what, int extra);

    default boolean dispatchInfo(InfoListenerWrapper wrapper, MediaPlayer mediaPlayer, int what, int extra) {
        return onEvent(wrapper, mediaPlayer, what, extra);
    }
}
