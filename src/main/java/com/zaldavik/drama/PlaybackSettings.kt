package com.zaldavik.drama

/** The video engine's start settings. */
object PlaybackSettings {
    @JvmField
    val initMessage: String = StringCipher.decode(byteArrayOf(), AppStringKey.KEY)
}
