package com.zaldavik.drama

/** The request timeout plugin a request is sent under ([HttpTimeoutSupport.plugin]). */
object TimeoutState {
    @JvmField
    val current: DrawAdProvider = HttpTimeoutSupport.plugin
}
