package com.zaldavik.drama

import android.content.Context

/** Shared state of the premium short-play player: its context, SDK settings and content languages. */
object AdSdkState {
    @JvmField
    var appContext: Context? = null

    @JvmField
    var sdkConfig: StringTuple = StringTuple()

    @JvmField
    val contentLanguages: ArrayList<String> = ArrayList()

    @JvmStatic
    val current: AdSdkState
        get() = this
}
