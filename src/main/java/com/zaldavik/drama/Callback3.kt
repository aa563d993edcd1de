package com.zaldavik.drama

/** Hands a banner load's result ([BaseKey]) on to the waiting load ([ResultContinuationCallback]). */
class Callback3(private val callback: ResultContinuationCallback, @JvmField val kind: Int) : (BaseKey) -> Unit {
    override fun invoke(result: BaseKey) {
        callback.invoke(result)
    }
}
