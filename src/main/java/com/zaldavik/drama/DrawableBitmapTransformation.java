/*
 * Lets a bitmap transformation run on drawable resources. The drawable is converted to a bitmap
 * resource using Glide's shared bitmap pool, and the wrapped transformation is applied to it. A
 * changed result is wrapped back as a resource built with the context's Resources. Equality, hash
 * code and disk cache key all delegate to the wrapped transformation, so requireBitmap has no
 * effect on caching identity.
 */
package com.zaldavik.drama;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import java.security.MessageDigest;

public final class DrawableBitmapTransformation implements Transformer2 {
    public final Transformer2 wrapped;
    public final boolean requireBitmap;

    @Override
    public final boolean equals(Object other) {
        if (other instanceof DrawableBitmapTransformation) {
            DrawableBitmapTransformation that = (DrawableBitmapTransformation)other;
            return this.wrapped.equals(that.wrapped);
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        return this.wrapped.hashCode();
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        this.wrapped.updateDiskCacheKey(messageDigest);
    }

    /**
     * When requireBitmap is false, a drawable that cannot be converted is returned untouched
     * instead of failing.
     */
    public DrawableBitmapTransformation(Transformer2 wrapped, boolean requireBitmap) {
        this.wrapped = wrapped;
        this.requireBitmap = requireBitmap;
    }

    @Override
    public final ValueSource transform(Context context, ValueSource resource, int outWidth, int outHeight) {
        com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool bitmapPool = com.bumptech.glide.Glide.get(context).getBitmapPool();
        Drawable drawable = (Drawable)resource.get();
        // A null result is treated as a failed conversion at the requested outWidth by outHeight.
        PooledBitmap bitmapResource = ActivityEvent2Kt.drawableToBitmapResource(bitmapPool, drawable, outWidth, outHeight);
        if (bitmapResource == null) {
            if (this.requireBitmap) {
                throw new IllegalArgumentException("Unable to convert " + drawable + " to a Bitmap");
            } else {
                return resource;
            }
        } else {
            ValueSource transformed = this.wrapped.transform(context, bitmapResource, outWidth, outHeight);
            // If the wrapped transformation hands back the same bitmap resource, nothing changed.
            // The intermediate resource is then reset and the original drawable resource is
            // returned.
            if (transformed.equals(bitmapResource)) {
                transformed.reset();
                return resource;
            } else {
                Resources resources = context.getResources();
                // A new result is wrapped with the context's Resources, so the caller gets a
                // resource of the outer type rather than the raw bitmap resource.
                return new ResourceValueSource(resources, transformed);
            }
        }
    }
}
