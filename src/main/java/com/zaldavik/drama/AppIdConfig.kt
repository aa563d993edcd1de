package com.zaldavik.drama

/** The app id of an SDK configuration, as LazyInitializer kind 2 hands it on. */
class AppIdConfig {
    @JvmField
    var appId: String? = null
}
