package com.zaldavik.drama

/** One request of the app's HTTP client, ready to run once: at once with [execute] or queued with [enqueue]. */
interface Call3 : Cloneable {
    fun request(): Request

    fun execute(): BridgeResponse

    fun enqueue(responseCallback: ResponseCallback2)

    fun cancel()

    val isCanceled: Boolean

    public override fun clone(): Call3
}
