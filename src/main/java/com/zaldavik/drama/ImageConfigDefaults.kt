package com.zaldavik.drama

/** The image requests' default options, taken by a new ImageRequestBuilder. */
object ImageConfigDefaults {
    @JvmField
    val DEFAULT = ImageConfig()
}
