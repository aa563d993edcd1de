package com.zaldavik.drama

class SuspendContinuation(
    private val outer: AdLoader2
) {
    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    @JvmField
    var savedArg: Any? = null

    fun invokeSuspend(result: Any?): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return outer.loadAd(null, this)
    }
}
