/*
 * Callback that receives a media player event along with the wrapper that reported it.
 */
package com.zaldavik.drama;

import android.media.MediaPlayer;

public interface PlaybackListener2 {

    void onMediaEvent(PreparedListenerWrapper host, MediaPlayer mediaPlayer);
}
