package com.zaldavik.drama

/** State of the media SDK at start: whether the app uses it and whether its start ran. */
object MediaSdk {
    @JvmField
    var enabled = true

    @Volatile
    @JvmField
    var initialized = false
}
