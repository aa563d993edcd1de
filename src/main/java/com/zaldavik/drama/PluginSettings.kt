package com.zaldavik.drama

/** The crash reporter's plugin settings (AppSession.emptyConfig: all empty). */
class PluginSettings {
    @JvmField var appId: String? = null
    @JvmField var appKey: String? = null
    @JvmField var channel: String? = null
    @JvmField var region: String? = null
    @JvmField var token: String? = null
}
