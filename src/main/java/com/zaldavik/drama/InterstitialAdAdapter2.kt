package com.zaldavik.drama

/** The app version handed to the SDKs at start. */
class InterstitialAdAdapter2 {
    @JvmField
    val debug: Boolean = BuildInfo.isDebug()
}
