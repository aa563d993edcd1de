package com.zaldavik.drama

/** The ad SDK's loader: set up at start with the SDK's options. */
object AdLoader {
    @JvmField
    var options: AdSdkOptions? = null

    @Volatile
    @JvmField
    var configured = false

    /** The options the loader runs with, once configured. */
    @JvmStatic
    fun current(): AdSdkOptions? = if (configured) options else null
}
