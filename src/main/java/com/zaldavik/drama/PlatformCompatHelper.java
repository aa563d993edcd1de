/*
 * Static helpers, most of which forward to a single Android framework call from API 29 or later.
 * Each takes the receiver as its first argument and passes the rest through, filling in fixed
 * values where the framework call needs more arguments than the caller supplies.
 */
package com.zaldavik.drama;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.AssetFileDescriptor;
import android.content.res.TypedArray;
import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.media.AudioAttributes;
import android.media.AudioTrack;
import android.net.Uri;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.accessibility.AccessibilityManager;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.io.FileNotFoundException;
import java.util.concurrent.Executor;

public abstract class PlatformCompatHelper {


    /**
     * The last argument goes in as defStyleAttr and defStyleRes is always 0, so only a style
     * attribute is recorded.
     */
    public static void saveStyleableAttributes(
            final CoordinatorLayout subject,
            final Context context,
            final int[] attrs,
            final AttributeSet attributeSet,
            final TypedArray styleAttributes,
            final int wrongDefStyleAttr
    ) {
        subject.saveAttributeDataForStyleable(context, attrs, attributeSet, styleAttributes,
                wrongDefStyleAttr, 0);
    }

    /**
     * Records attributes with defStyleAttr 0 and the CoordinatorLayout widget style as the default
     * style resource.
     */
    public static void saveDefaultStyleableAttributes(
            final CoordinatorLayout subject,
            final Context context,
            final int[] attrs,
            final AttributeSet attributeSet,
            final TypedArray styleAttributes
    ) {
        subject.saveAttributeDataForStyleable(context, attrs, attributeSet, styleAttributes, 0,
                R.style.Widget_Support_CoordinatorLayout);
    }

    /**
     * 10,000 ms is the starting value; the manager adjusts it to the user's accessibility timeout
     * setting for content that has both controls and text.
     */
    public static int recommendedTimeoutMillis(final AccessibilityManager manager) {
        return manager.getRecommendedTimeoutMillis(10000,
                AccessibilityManager.FLAG_CONTENT_CONTROLS | AccessibilityManager.FLAG_CONTENT_TEXT);
    }

    public static AssetFileDescriptor openImageAssetFile(final ContentResolver contentResolver,
                                                          final Uri uri,
                                                          final Bundle opts) throws FileNotFoundException {
        return contentResolver.openTypedAssetFile(uri, "image/*", opts, null);
    }

    public static BlendModeColorFilter createBlendModeFilter(final int color, final BlendMode mode) {
        return new BlendModeColorFilter(color, mode);
    }

    /**
     * Setter is available from API 29; offload is used only where the device supports it.
     */
    public static void applyOffloadedPlayback(final AudioTrack.Builder builder,
                                               final boolean offload) {
        builder.setOffloadedPlayback(offload);
    }

    public static void applyHapticChannelsMuted(final AudioAttributes.Builder builder,
                                                 final boolean hapticChannelsMuted) {
        builder.setHapticChannelsMuted(hapticChannelsMuted);
    }

    /**
     * capturePolicy must be one of the AudioAttributes ALLOW_CAPTURE_BY_* constants.
     */
    public static void applyAllowedCapturePolicy(final AudioAttributes.Builder builder,
                                                  final int capturePolicy) {
        builder.setAllowedCapturePolicy(capturePolicy);
    }


    public static void noOp() {

    }
    /**
     * The framework's argument order is intent, flags, executor, connection, and the connection
     * callbacks run on the given executor.
     */
    public static boolean bindServiceWithExecutor(final Context context,
                                                   final Intent service, final ServiceConnection conn,
                                                   final int flags, final Executor executor) {
        return context.bindService(service, flags, executor, conn);
    }
}
