package com.zaldavik.drama

import android.content.Context

/** The video engine's start: done once, with the app's context and the engine config. */
object PlaybackInitializer {
    @JvmField
    val instance = this

    @Volatile
    @JvmField
    var initialized = false

    @JvmField
    var context: Context? = null

    @JvmField
    var config: Any? = null
}
