package com.zaldavik.drama

import android.content.Context

/** The video engine's manager: started once with the app context and its options. */
object PlaybackManager {
    @JvmField
    val instance = this

    @JvmField
    var context: Context? = null

    @JvmField
    var options: PlaybackOptions? = null

    fun init(context: Context, options: PlaybackOptions) {
        this.context = context.applicationContext
        this.options = options
    }
}
