package com.zaldavik.drama

/** The mediation client's settings, set once at start. */
object ClientConfig {
    @JvmField
    var hooks: CacheHooks? = null

    @JvmStatic
    fun init(hooks: CacheHooks) {
        this.hooks = hooks
    }
}
