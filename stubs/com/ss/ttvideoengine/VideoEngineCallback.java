// Stand-in for TTVideoEngine (com.ss.ttvideoengine), which no registry serves:
// the playback callbacks; states: playback 0 stopped, 1 playing, 2 paused, 3 error; load 1 playable, 2 stalled.
package com.ss.ttvideoengine;

import com.ss.ttvideoengine.utils.Error;

import java.util.Map;

public interface VideoEngineCallback {
    default void onPrepare(TTVideoEngine engine) {}
    default void onPrepared(TTVideoEngine engine) {}
    default void onVideoURLRouteFailed(Error error, String url) {}
    default void onLoadStateChanged(TTVideoEngine engine, int state) {}
    default void onPlaybackStateChanged(TTVideoEngine engine, int state) {}
    default void onRenderStart(TTVideoEngine engine) {}
    default void onCurrentPlaybackTimeUpdate(TTVideoEngine engine, int positionMs) {}
    default void onBufferingUpdate(TTVideoEngine engine, int percent) {}
    default void onCompletion(TTVideoEngine engine) {}
    default void onError(Error error) {}
    default void onVideoStatusException(int status) {}
    default void onVideoStreamBitrateChanged(Resolution resolution, int kbps) {}
    default void onVideoSizeChanged(TTVideoEngine engine, int width, int height) {}
    default void onFrameDraw(int format, Map map) {}
}
