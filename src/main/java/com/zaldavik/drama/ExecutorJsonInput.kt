package com.zaldavik.drama

import java.util.concurrent.Executor

/** A [Call2] whose callback is told on [callbackExecutor]; the call itself is [delegate]. */
class ExecutorJsonInput(
    @JvmField val callbackExecutor: Executor,
    @JvmField val delegate: Call2,
) : Call2 {
    override fun request(): Request = delegate.request()

    override fun enqueue(callback: Callback4) {
        delegate.enqueue(object : Callback4 {
            override fun onResponse(call: Call2, response: ApiResponse<*>) {
                callbackExecutor.execute { callback.onResponse(this@ExecutorJsonInput, response) }
            }

            override fun onFailure(call: Call2, t: Throwable) {
                callbackExecutor.execute { callback.onFailure(this@ExecutorJsonInput, t) }
            }
        })
    }

    override fun cancel() = delegate.cancel()

    override fun isCanceled(): Boolean = delegate.isCanceled()

    override fun clone(): Call2 = ExecutorJsonInput(callbackExecutor, delegate.clone())
}
