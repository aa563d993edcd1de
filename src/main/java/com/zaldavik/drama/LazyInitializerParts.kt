package com.zaldavik.drama

import com.bytedance.sdk.shortplay.api.ShortPlay

/** A fragment's value handed out by [LazyInitializer] kinds 3 and 20. */
class StringWrapper(@JvmField val value: Any?)

/** The settings [LazyInitializer] kind 6 makes from an SDK's configuration. */
class InitSettings {
    @JvmField var appId: String? = null
    @JvmField var appName: String? = null
    @JvmField var debug = false
    @JvmField var allowNotify = false
}

/** The settings [LazyInitializer] kind 7 makes from an SDK's configuration. */
class SdkSettings {
    @JvmField var appId: String? = null
    @JvmField var appKey: String? = null
}

/** The remote system settings; [LazyInitializer] kinds 10 and 26 touch its app-scope holder before they launch. */
object SystemConfigRemote {
    object AppScopeHolder2
}

/** Holds the lazily made consumer of an item list ([LazyInitializer] kind 12 runs it). */
class ItemListConsumerHolder(@JvmField val consumer: Lazy<Consumer>) {
    fun interface Consumer {
        fun execute()
    }
}

/** Loads [play]'s play URL ([LazyInitializer] kind 26), as the detail page's preload does. */
suspend fun loadShortPlay(play: ShortPlay) = ShortPlayPreloadLambda(play).invokeSuspend()
