package com.zaldavik.drama;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.request.target.Target;

/**
 * A Glide bitmap transformation that also serves the image pipeline's own transformation type
 * (Transformer2): the decoded bitmap goes through transform(pool, bitmap, width, height), and a new
 * bitmap is handed on in a pooled resource.
 */
public abstract class BitmapTransformation extends com.bumptech.glide.load.resource.bitmap.BitmapTransformation implements Transformer2 {

    @Override
    public final ValueSource transform(Context context, ValueSource resource, int outWidth, int outHeight) {
        BitmapPool pool = Glide.get(context).getBitmapPool();
        Bitmap toTransform = (Bitmap) resource.get();
        int targetWidth = outWidth == Target.SIZE_ORIGINAL ? toTransform.getWidth() : outWidth;
        int targetHeight = outHeight == Target.SIZE_ORIGINAL ? toTransform.getHeight() : outHeight;
        Bitmap transformed = transform(pool, toTransform, targetWidth, targetHeight);
        return toTransform.equals(transformed) ? resource : new PooledBitmap(transformed, pool);
    }
}
