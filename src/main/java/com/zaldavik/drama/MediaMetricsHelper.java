/*
 * Static helpers that set single fields on Android PlaybackMetrics and TrackChangeEvent builders,
 * or test for ForegroundServiceStartNotAllowedException. These framework classes exist only from
 * Android 12 (API 31), so every call here needs an SDK version check. The apply methods change the
 * caller's builder in place and discard the builder the setter returns. The with methods return
 * the builder so calls can be chained.
 */
package com.zaldavik.drama;

import android.app.ForegroundServiceStartNotAllowedException;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.TrackChangeEvent;

public abstract class MediaMetricsHelper {
    /**
     * The value passed in is one of the DRM type constants from PlaybackMetrics.
     */
    public static void applyDrmType(PlaybackMetrics.Builder builder, int value) {
        builder.setDrmType(value);
    }

    public static PlaybackMetrics.Builder withExoPlayerName(PlaybackMetrics.Builder builder) {
        // The name and version helpers set fixed strings. Use withExoPlayerName with
        // withExoPlayerVersion, or withMedia3PlayerName with withMedia3PlayerVersion, so that name
        // and version describe the same player.
        return builder.setPlayerName("ExoPlayerLib");
    }

    public static void applyTrackWidth(TrackChangeEvent.Builder builder, int value) {
        builder.setWidth(value);
    }

    public static void applySampleMimeType(TrackChangeEvent.Builder builder, String name) {
        builder.setSampleMimeType(name);
    }

    public static void applyLanguage(TrackChangeEvent.Builder builder, String name) {
        builder.setLanguage(name);
    }

    public static void applyBitrate(TrackChangeEvent.Builder builder, int value) {
        builder.setBitrate(value);
    }

    public static void applyAudioUnderrunCount(PlaybackMetrics.Builder builder, int value) {
        builder.setAudioUnderrunCount(value);
    }

    public static void applyChannelCount(TrackChangeEvent.Builder builder, int value) {
        builder.setChannelCount(value);
    }

    public static void applyAudioSampleRate(TrackChangeEvent.Builder builder, int value) {
        builder.setAudioSampleRate(value);
    }

    public static PlaybackMetrics.Builder withExoPlayerVersion(PlaybackMetrics.Builder builder) {
        return builder.setPlayerVersion("2.18.2");
    }

    /**
     * instanceof is false for null, so a null exception gives false.
     */
    public static boolean isForegroundServiceStartNotAllowed(IllegalStateException exception) {
        return exception instanceof ForegroundServiceStartNotAllowedException;
    }

    /**
     * This is an unchecked cast. Call it only after isForegroundServiceStartNotAllowed returned
     * true, or it throws ClassCastException.
     */
    public static ForegroundServiceStartNotAllowedException asForegroundServiceStartNotAllowed(IllegalStateException exception) {
        return (ForegroundServiceStartNotAllowedException) exception;
    }

    public static void applyHeight(TrackChangeEvent.Builder builder, int value) {
        builder.setHeight(value);
    }

    public static void applyCodecName(TrackChangeEvent.Builder builder, String name) {
        builder.setCodecName(name);
    }

    public static PlaybackMetrics.Builder withMedia3PlayerName(PlaybackMetrics.Builder builder) {
        return builder.setPlayerName("AndroidXMedia3");
    }

    public static void applyVideoFramesDropped(PlaybackMetrics.Builder builder, int value) {
        builder.setVideoFramesDropped(value);
    }

    public static PlaybackMetrics.Builder withMedia3PlayerVersion(PlaybackMetrics.Builder builder) {
        return builder.setPlayerVersion("1.9.3");
    }
}
