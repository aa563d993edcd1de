/*
 * Thin static wrappers around the android.media.metrics builders for track-change events,
 * whole-playback metrics, network events, playback-state events and playback-error events. Each
 * factory returns a new builder, and each setter writes one field on the builder it is given and
 * returns nothing. Callers therefore create a builder, apply setters, then build it themselves.
 * The android.media.metrics types used here exist only from API level 31, so these methods must be
 * reached only on such devices.
 */
package com.zaldavik.drama;

import android.media.metrics.NetworkEvent;
import android.media.metrics.PlaybackErrorEvent;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.PlaybackStateEvent;
import android.media.metrics.TrackChangeEvent;

public abstract class PlaybackMetricsBuilders {

    public static TrackChangeEvent.Builder newTrackChangeEventBuilder(int trackType) {
        // The track type is fixed when the builder is created and cannot be changed by the setters
        // below.
        return new TrackChangeEvent.Builder(trackType);
    }

    public static void setTrackChangeReason(TrackChangeEvent.Builder builder, int reason) {
        builder.setTrackChangeReason(reason);
    }

    public static void setContainerMimeType(TrackChangeEvent.Builder builder, String mime) {
        builder.setContainerMimeType(mime);
    }

    public static void setTrackStateOff(TrackChangeEvent.Builder builder) {
        // Off and on are fixed states picked by which of these two methods is called, not by a
        // passed value.
        builder.setTrackState(TrackChangeEvent.TRACK_STATE_OFF);
    }

    public static void setTrackStateOn(TrackChangeEvent.Builder builder) {
        builder.setTrackState(TrackChangeEvent.TRACK_STATE_ON);
    }

    public static void setLanguage(TrackChangeEvent.Builder builder, String language) {
        // Writes the event's language-region field, not its language field.
        builder.setLanguageRegion(language);
    }

    public static void setVideoFrameRate(TrackChangeEvent.Builder builder, float fps) {
        builder.setVideoFrameRate(fps);
    }

    public static PlaybackMetrics.Builder newPlaybackMetricsBuilder() {
        return new PlaybackMetrics.Builder();
    }

    public static void setMediaDuration(PlaybackMetrics.Builder builder, long millis) {
        // Duration is in milliseconds, as the platform setter takes it; the network transfer
        // duration below uses the same unit.
        builder.setMediaDurationMillis(millis);
    }

    public static void setStreamSource(PlaybackMetrics.Builder builder, int source) {
        builder.setStreamSource(source);
    }

    public static void setStreamType(PlaybackMetrics.Builder builder, int type) {
        builder.setStreamType(type);
    }

    public static void setPlaybackType(PlaybackMetrics.Builder builder, int type) {
        builder.setPlaybackType(type);
    }

    public static void setNetworkTransferDuration(PlaybackMetrics.Builder builder, long millis) {
        builder.setNetworkTransferDurationMillis(millis);
    }

    public static void setNetworkBytesRead(PlaybackMetrics.Builder builder, long bytes) {
        // Counts bytes, not milliseconds, unlike the two duration setters.
        builder.setNetworkBytesRead(bytes);
    }

    public static void setVideoFramesPlayed(PlaybackMetrics.Builder builder, int frames) {
        builder.setVideoFramesPlayed(frames);
    }

    public static NetworkEvent.Builder newNetworkEventBuilder() {
        return new NetworkEvent.Builder();
    }

    public static PlaybackStateEvent.Builder newPlaybackStateEventBuilder() {
        return new PlaybackStateEvent.Builder();
    }

    public static PlaybackErrorEvent.Builder newPlaybackErrorEventBuilder() {
        return new PlaybackErrorEvent.Builder();
    }
}
