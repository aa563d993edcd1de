package com.zaldavik.drama

import android.webkit.WebSettings

/** Readies the mediation before its ad networks start: their ads render in WebViews, so the WebView provider is loaded first. */
object MediationInit {
    @JvmField
    val instance = this

    @JvmStatic
    fun prepare(init: MediationInit) {
        WebSettings.getDefaultUserAgent(AppContextHolder.application)
    }
}
