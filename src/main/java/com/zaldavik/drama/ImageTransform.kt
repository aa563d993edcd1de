package com.zaldavik.drama

import android.graphics.Bitmap

/** A change applied to a decoded image (rounded corners, blur...) before it is shown, at the requested [Size2]. */
interface ImageTransform {
    suspend fun transform(input: Bitmap, size: Size2): Bitmap
}
