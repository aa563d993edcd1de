package com.zaldavik.drama

/** The options a request takes where it sets none (AsyncImagePainter applies them): the requests' default options. */
val ImageParams.defaults: ImageConfig
    get() = ImageConfigDefaults.DEFAULT

/** Starts [request] again when its view comes back to the window (ViewAttachListener2); no loader engine is named, so nothing loads. */
fun ImageParams.onAttached(request: ImageLoadRequest) {
}
