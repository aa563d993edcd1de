package com.zaldavik.drama;

import android.media.MediaPlayer;

public interface PlaybackListener2 {

    void onMediaEvent(PlayerHost host, MediaPlayer mediaPlayer);
}
