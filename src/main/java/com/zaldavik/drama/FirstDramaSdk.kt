package com.zaldavik.drama

/** The short-play content SDK (source code 1): its start has been answered with success. */
object FirstDramaSdk {
    @JvmStatic
    fun isInitialized(): Boolean = PlayletSdk.initialized
}
