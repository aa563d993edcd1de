/*
 * Stores a call's state and re-enters AdPreloader.loadInterstitialAd with the saved argument.
 */
package com.zaldavik.drama

class SuspendContinuation(
    private val outer: AdPreloader
) {
    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    @JvmField
    var savedArg: Any? = null

    suspend fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Sets the sign bit of label and keeps its lower bits.
        label = label or Int.MIN_VALUE
        return outer.loadInterstitialAd(savedArg as VideoInfo)
    }
}
