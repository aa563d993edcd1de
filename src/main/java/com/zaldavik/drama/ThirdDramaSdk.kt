package com.zaldavik.drama

/** The media content SDK behind the record source (source code 3): its start finished. */
object ThirdDramaSdk {
    @JvmStatic
    fun isInitialized(): Boolean = MediaSdkCore.state.get() == 2
}
