package com.zaldavik.drama;

/**
 * The media player that the player callbacks (MetricsListener, OnResultCallback, RegionCheck, ResultCallback3,
 * ResultCallback5) report about: VideoPlayer, over the platform's MediaPlayer.
 */
public interface MetricsData {
}
