package com.zaldavik.drama

/** The mediation client's settings, set once at start; they start the mediation ([AppInitializer.init]). */
object ClientConfig {
    @JvmField
    var hooks: CacheHooks? = null

    @JvmStatic
    fun init(hooks: CacheHooks) {
        this.hooks = hooks
        AppInitializer.init(hooks)
    }
}
