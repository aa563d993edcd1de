/*
 * Static helpers that read common keys from an Android MediaFormat with fallback values, plus
 * factories for MediaSession and codec PerformancePoint objects. Most getters return -1 when a key
 * is missing, so callers can tell an absent value from zero. Encoder delay, encoder padding and
 * rotation default to 0 instead, and so does getIntegerOrDefault for any key.
 */
package com.zaldavik.drama;

import android.content.Context;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.media.session.MediaSession;
import android.os.Bundle;

import zalrono.sticrea.bolbonus.demolisti.monotatio.Coiatio;

public abstract class MediaFormats {

    /**
     * getInteger and getFloat with a default argument exist only from API level 29, so these
     * helpers need that level at runtime.
     */
    public static int getWidth(MediaFormat mediaFormat) {
        return mediaFormat.getInteger("width", -1);
    }

    public static int getHeight(MediaFormat mediaFormat) {
        return mediaFormat.getInteger("height", -1);
    }

    public static float getFrameRate(MediaFormat mediaFormat) {
        return mediaFormat.getFloat("frame-rate", -1.0f);
    }

    public static int getChannelCount(MediaFormat mediaFormat) {
        return mediaFormat.getInteger("channel-count", -1);
    }

    public static int getSampleRate(MediaFormat mediaFormat) {
        return mediaFormat.getInteger("sample-rate", -1);
    }

    /**
     * Delay and padding fall back to 0, so a missing key leaves no samples to trim.
     */
    public static int getEncoderDelay(MediaFormat mediaFormat) {
        return mediaFormat.getInteger("encoder-delay", 0);
    }

    public static int getEncoderPadding(MediaFormat mediaFormat) {
        return mediaFormat.getInteger("encoder-padding", 0);
    }

    public static int getColorStandard(MediaFormat mediaFormat) {
        return mediaFormat.getInteger("color-standard", -1);
    }

    public static int getColorRange(MediaFormat mediaFormat) {
        return mediaFormat.getInteger("color-range", -1);
    }

    public static int getColorTransfer(MediaFormat mediaFormat) {
        return mediaFormat.getInteger("color-transfer", -1);
    }

    /**
     * A missing key gives 0, meaning no rotation.
     */
    public static int getRotationDegrees(MediaFormat mediaFormat) {
        return mediaFormat.getInteger("rotation-degrees", 0);
    }

    public static int getBitrate(MediaFormat mediaFormat) {
        return mediaFormat.getInteger("bitrate", -1);
    }

    public static int getExoPcmEncoding(MediaFormat mediaFormat) {
        return mediaFormat.getInteger("exo-pcm-encoding", -1);
    }

    public static int getMaxInputSize(MediaFormat mediaFormat) {
        return mediaFormat.getInteger("max-input-size", -1);
    }

    public static int getIntegerOrDefault(MediaFormat mediaFormat, String key) {
        return mediaFormat.getInteger(key, 0);
    }

    /**
     * Coiatio is passed where a Context is expected, so it must be a Context subtype; no session
     * info Bundle is supplied.
     */
    public static MediaSession createMediaSession(Coiatio context, String tag) {
        return new MediaSession(context, tag, (Bundle) null);
    }

    public static MediaSession createMediaSessionWithContext(Context context, String tag, Bundle bundle) {
        return new MediaSession(context, tag, bundle);
    }

    /**
     * PerformancePoint's public constructor, like the three-argument MediaSession constructor,
     * requires API level 29.
     */
    public static MediaCodecInfo.VideoCapabilities.PerformancePoint createPerformancePoint(int width, int height, int frameRate) {
        return new MediaCodecInfo.VideoCapabilities.PerformancePoint(width, height, frameRate);
    }

    /**
     * Fixed point of 1280 by 720 at 60 frames per second.
     */
    public static MediaCodecInfo.VideoCapabilities.PerformancePoint createDefaultPerformancePoint() {
        return new MediaCodecInfo.VideoCapabilities.PerformancePoint(1280, 720, 60);
    }

    public static void noOp() {
    }
}
