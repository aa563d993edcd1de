package com.zaldavik.drama

import android.graphics.Bitmap

/** Decodes the frames of a GIF; BitmapImageDecoder takes the frame it is on ([currentFrame]). */
abstract class GifFrameDecoder {
    abstract fun currentFrame(): Bitmap?
}
