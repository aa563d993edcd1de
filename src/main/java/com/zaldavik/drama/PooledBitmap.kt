package com.zaldavik.drama

import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapResource

/** A bitmap resource that goes back into its pool when it is recycled. */
class PooledBitmap(bitmap: Bitmap, pool: BitmapPool) : BitmapResource(bitmap, pool), ValueSource, DecodedResource {
    override fun getElementType(): Class<*> = resourceClass

    override fun reset() = recycle()

    companion object {
        /** Wraps [bitmap] with its [pool], or gives null when there is no bitmap. */
        @JvmStatic
        fun obtain(bitmap: Bitmap?, pool: BitmapPool): PooledBitmap? = bitmap?.let { PooledBitmap(it, pool) }
    }
}
