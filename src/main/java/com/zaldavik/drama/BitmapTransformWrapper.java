/*
 * Adapts a bitmap transformation so it can apply to an animated GIF resource. The wrapped
 * transformer runs on the first frame held by the drawable's frame loader, and its output is
 * registered back on that loader along with the transformation. Equality, hash code and disk cache
 * key all delegate to the wrapped transformation, so two wrappers around equal transformations
 * behave as the same cache key.
 */
package com.zaldavik.drama;

import android.content.Context;
import android.graphics.Bitmap;

import java.security.MessageDigest;

public final class BitmapTransformWrapper implements Transformer2 {
   public final Transformer2 transformation;

   public BitmapTransformWrapper(Transformer2 transformation) {
      Checks.requireNonNull(transformation, "Argument must not be null");
      this.transformation = transformation;
   }

   @Override
   public final boolean equals(Object other) {
      if(other instanceof BitmapTransformWrapper) {
         return this.transformation.equals(((BitmapTransformWrapper)other).transformation);
      }

      return false;
   }

   @Override
   public final int hashCode() {
      return this.transformation.hashCode();
   }

   @Override
   public final void updateDiskCacheKey(MessageDigest digest) {
      this.transformation.updateDiskCacheKey(digest);
   }

   @Override
   public final ValueSource transform(Context context, ValueSource resource, int width, int height) {
      GifResourceWrapper drawable = (GifResourceWrapper)resource.get();
      PooledBitmap bitmapResource = new PooledBitmap(drawable.state.frameLoader.firstFrame, com.bumptech.glide.Glide.get(context).getBitmapPool());
      ValueSource transformed = this.transformation.transform(context, bitmapResource, width, height);
      // The transformer may hand back the very resource it was given. Only when it returns a
      // different one is the first-frame wrapper recycled, so a bitmap still in use is never
      // released.
      if(!bitmapResource.equals(transformed)) {
         bitmapResource.recycle();
      }

      // The result is stored on the frame loader instead of in a new resource, so the original
      // resource is returned unchanged and the effect reaches playback through the loader's state.
      drawable.state.frameLoader.setFrameTransformation(this.transformation, (Bitmap)transformed.get());
      return resource;
   }
}
