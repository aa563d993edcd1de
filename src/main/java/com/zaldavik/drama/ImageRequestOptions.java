/*
 * Mutable holder of image request settings with these defaults: caching and disk cache on,
 * visible, aspect ratio 1, an empty tag list and an empty set of enabled flags.
 */
package com.zaldavik.drama;

import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.util.SparseIntArray;
import android.widget.ImageView;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ImageRequestOptions {
    public int maxSize = 1;

    public int maxHeight = -1;

    public boolean cacheEnabled = true;

    public boolean diskCache = true;

    public final List tags;

    public int retryCount;

    public long timeoutMillis;

    public ClickInterceptor transformation;

    public AdPlacementConfig loader;

    public final SparseBooleanArray enabledFlags;

    public boolean fadeEnabled;

    public int fadeDuration;

    public boolean animated;

    public boolean visible;

    public ImageView.ScaleType scaleType;

    public final float aspectRatio;

    public ImageRequestOptions() {
        super();

        // Kotlin's emptyList is read-only, so tags cannot be added to in place.
        List emptyTags = CollectionsKt.emptyList();
        this.tags = emptyTags;
        new SparseIntArray();
        new SparseIntArray();
        new SparseArray<>();
        // Each instance gets its own array, so changing flags on one options object does not
        // affect another.
        this.enabledFlags = new SparseBooleanArray();
        this.visible = true;
        this.aspectRatio = 1.0F;
    }
}
