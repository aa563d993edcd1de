/*
 * Callback contract for playback events: play, pause, resume, stop, and progress reported as a
 * position with a duration.
 */
package com.zaldavik.drama;

public interface PlaybackListener {
    void onPlay();

    void onProgress(long position, long duration);

    void onPause();

    void onResume();

    void onStop();
}
