package com.zaldavik.drama

import android.graphics.Bitmap
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/** Writes a bitmap resource to a cache file: PNG where the bitmap has alpha, else JPEG. */
class BitmapFileEncoder {
    fun encode(value: ValueSource, file: File?, options: EncodeOptions?): Boolean {
        val bitmap = value.get() as Bitmap
        val format = if (bitmap.hasAlpha()) Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG
        return try {
            FileOutputStream(file).use { bitmap.compress(format, QUALITY, it) }
        } catch (e: IOException) {
            false
        }
    }

    private companion object {
        const val QUALITY = 90
    }
}
