package com.zaldavik.drama

/** The image loader's options for one load, as its error handler (CoroutineErrorHandler6) holds them. */
class ImageParams {
    /** The options a request takes where it sets none (AsyncImagePainter applies them). */
    val defaults: ImageConfig
        get() = ImageConfigDefaults.DEFAULT
}
