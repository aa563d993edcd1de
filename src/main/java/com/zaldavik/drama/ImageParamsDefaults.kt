package com.zaldavik.drama

/** The options a request takes where it sets none (AsyncImagePainter applies them): the requests' default options. */
val ImageParams.defaults: ImageConfig
    get() = ImageConfigDefaults.DEFAULT
