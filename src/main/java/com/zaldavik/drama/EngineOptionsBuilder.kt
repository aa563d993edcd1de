package com.zaldavik.drama

import android.content.Context

/**
 * The settings the video engine's environment starts with (VideoEngineHelper.initVideoCache): the app's context,
 * id, name, tag and version, the media loader and the cache of video data ([group]). [build] gives the settings
 * EngineHolder keeps.
 */
class EngineOptionsBuilder {
    @JvmField
    var context: Context? = null

    @JvmField
    var appId: String? = null

    @JvmField
    var appName: String? = null

    @JvmField
    var tag: String? = null

    @JvmField
    var version: String? = null

    @JvmField
    var loader: FetchCache? = null

    @JvmField
    var group: Any? = null

    fun build(): EngineOptionsBuilder = this
}
