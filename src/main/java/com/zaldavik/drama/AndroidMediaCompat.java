/*
 * Static forwarders to Android platform calls, mostly setting named boolean or list parameters on
 * a MediaParser. Others read process exit history, create accessibility events, build route
 * discovery preferences or read window insets. None of them holds state, and each passes its
 * arguments straight through with fixed extras. The parser setters only ever switch a flag on:
 * none takes a boolean, so a caller cannot turn a flag off through this class.
 */
package com.zaldavik.drama;

import android.app.ActivityManager;
import android.graphics.Insets;
import android.media.MediaParser;
import android.media.RouteDiscoveryPreference;
import android.view.WindowInsets;
import android.view.accessibility.AccessibilityEvent;

import com.google.common.collect.ImmutableList;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public abstract class AndroidMediaCompat {
    public static void setCaptionFormats(final MediaParser mediaParser, final ArrayList list) {
        // The caller's list becomes the parameter value as it is, so its contents define the
        // exposed caption formats.
        mediaParser.setParameter("android.media.mediaParser.exposeCaptionFormats", (Object)list);
    }

    public static List getProcessExitReasons(ActivityManager manager) {
        // A null package name means the calling app's own package. Zero for both pid and maximum
        // count asks for every recorded exit, with no pid filter and no size cap.
        return manager.getHistoricalProcessExitReasons(null, 0, 0);
    }

    public static void setIgnoreTimestampOffset(final MediaParser mediaParser) {
        mediaParser.setParameter("android.media.mediaparser.ignoreTimestampOffset", (Object)true);
    }

    /**
     * IOException from reading the input is not caught here; it reaches the caller.
     */
    public static void advance(final MediaParser mediaParser, final MediaParser.SeekableInputReader seekableInputReader) throws IOException {
        mediaParser.advance(seekableInputReader);
    }

    public static void setDisableCuesSeeking(final MediaParser mediaParser) {
        mediaParser.setParameter("android.media.mediaparser.matroska.disableCuesSeeking", (Object)true);
    }

    public static void setIncludeSupplementalData(final MediaParser mediaParser) {
        mediaParser.setParameter("android.media.mediaparser.includeSupplementalData", (Object)true);
    }

    public static void setEagerlyExposeTrackType(final MediaParser mediaParser) {
        mediaParser.setParameter("android.media.mediaparser.eagerlyExposeTrackType", (Object)true);
    }

    public static void setExposeDummySeekMap(final MediaParser mediaParser) {
        mediaParser.setParameter("android.media.mediaparser.exposeDummySeekMap", (Object)true);
    }

    public static void setIgnoreSpliceInfo(final MediaParser mediaParser) {
        mediaParser.setParameter("android.media.mediaparser.ts.ignoreSpliceInfoStream", (Object)true);
    }

    public static AccessibilityEvent newAccessibilityEvent(final int n) {
        return new AccessibilityEvent(n);
    }

    public static void setExposeChunkIndex(final MediaParser mediaParser) {
        mediaParser.setParameter("android.media.mediaParser.exposeChunkIndexAsMediaFormat", (Object)true);
    }

    public static RouteDiscoveryPreference.Builder newRouteDiscoveryBuilder(final ImmutableList immutableList) {
        // The second constructor argument, false, is the active-scan flag, so discovery built from
        // this preference is passive.
        return new RouteDiscoveryPreference.Builder(immutableList, false);
    }

    public static Insets getSystemInsets(final WindowInsets windowInsets) {
        // Asks for insets of the single type mask 16, passed through unchanged.
        return windowInsets.getInsets(16);
    }

    public static void setOverrideInBandCaptions(final MediaParser mediaParser) {
        mediaParser.setParameter("android.media.mediaParser.overrideInBandCaptionDeclarations", (Object)true);
    }

    /**
     * Empty body; calling it has no effect.
     */
    public static void noop() {
    }
}
