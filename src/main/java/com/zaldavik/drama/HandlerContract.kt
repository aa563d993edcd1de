package com.zaldavik.drama

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.bumptech.glide.load.ImageHeaderParser.ImageType
import java.io.IOException

/** Reads an image source for the decoder: whether it holds image data, its orientation and type, and the bitmap. */
interface HandlerContract {
    @Throws(IOException::class)
    fun hasImageData(): Boolean

    @Throws(IOException::class)
    fun readImageOrientation(): Int

    @Throws(IOException::class)
    fun readImageType(): ImageType

    fun decodeBitmap(options: BitmapFactory.Options): Bitmap?
}
