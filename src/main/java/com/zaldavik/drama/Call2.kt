package com.zaldavik.drama

/** One call of a REST-client service method: run once with [enqueue], or [clone]d to run again. */
interface Call2 : Cloneable {
    fun request(): Request

    fun enqueue(callback: Callback4)

    fun cancel()

    fun isCanceled(): Boolean

    public override fun clone(): Call2
}
