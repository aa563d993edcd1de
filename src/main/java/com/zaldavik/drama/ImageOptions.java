/*
 * Immutable snapshot of an image request's options, copied field by field in the constructor.
 * Field names here do not match the source names, so follow the assignments rather than the names;
 * for example, fadeDuration takes timeoutMillis, and maxRetries takes the source's fadeDuration.
 */
package com.zaldavik.drama;

import android.util.SparseBooleanArray;
import android.widget.ImageView;

import java.util.List;

public final class ImageOptions {

    public final AdPlacementConfig placeholder;
    public final int resizeWidth;
    public final int resizeHeight;
    public final boolean fadeIn;
    public final SparseBooleanArray visibleStates;
    public final ImageView.ScaleType scaleType;
    public final boolean centerCrop;
    public final boolean centerInside;
    public final long fadeDuration;
    public final ClickInterceptor errorHandler;
    public final int errorResId;
    public final boolean hasPlaceholder;
    public final boolean retryOnError;
    public final float aspectRatio;
    public final List transformations;
    public final int maxRetries;

    /**
     * Plain assignments only, so transformations and visibleStates refer to the very list and
     * sparse array held by the request options.
     */
    public ImageOptions(ImageRequestOptions options) {
        placeholder        = options.loader;
        fadeIn             = options.animated;
        resizeWidth        = options.maxSize;
        resizeHeight       = options.maxHeight;
        fadeDuration       = options.timeoutMillis;
        centerCrop         = options.cacheEnabled;
        centerInside       = options.diskCache;
        transformations    = options.tags;
        hasPlaceholder     = options.fadeEnabled;
        errorHandler        = options.transformation;
        errorResId         = options.retryCount;
        scaleType          = options.scaleType;
        visibleStates      = options.enabledFlags;
        retryOnError       = options.visible;
        aspectRatio        = options.aspectRatio;
        maxRetries         = options.fadeDuration;
    }
}
