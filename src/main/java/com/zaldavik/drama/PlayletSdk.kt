package com.zaldavik.drama

/** State of the short-play SDK at start: whether the app uses it and whether it was started. */
object PlayletSdk {
    @JvmField
    var enabled = true

    @Volatile
    @JvmField
    var initialized = false
}
