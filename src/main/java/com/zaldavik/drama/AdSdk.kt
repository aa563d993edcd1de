package com.zaldavik.drama

/** The ad SDK's start state. */
object AdSdk {
    @Volatile
    @JvmField
    var initialized = false

    @JvmField
    var options: AdSdkOptions? = null

    @JvmField
    var mode: AdMode = AdMode.DEFAULT

    @JvmStatic
    fun setMode(mode: AdMode) {
        this.mode = mode
    }
}
