package com.zaldavik.drama

/** The four values the media SDK needs (all hidden); each must be set. */
class MediaSdkConfig {
    @JvmField
    var first: String? = null

    @JvmField
    var second: String? = null

    @JvmField
    var third: String? = null

    @JvmField
    var fourth: String? = null
}
