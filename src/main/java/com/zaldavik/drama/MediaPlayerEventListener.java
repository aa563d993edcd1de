/*
 * Callback that receives a PlayerEvent together with the MediaPlayer it came from.
 */
package com.zaldavik.drama;

import android.media.MediaPlayer;

public interface MediaPlayerEventListener {

    void onMediaPlayerEvent(PlayerEvent event, MediaPlayer mediaPlayer);
}
