package com.zaldavik.drama

import java.lang.reflect.Type
import java.util.concurrent.CompletableFuture

/**
 * Call adapter of a service method giving the whole response of body type [type]:
 * kind 0 a CompletableFuture of the [ApiResponse] (any status; failed only when the call fails),
 * kind 1 a Flow that emits an [Outcome] once per collection.
 */
class FlowTransform(@JvmField val kind: Int, private val type: Type) : Converter {
    override fun getType(): Type = type

    override fun convert2(call: Call2): Any = when (kind) {
        0 -> {
            val future = object : CompletableFuture<Any?>() {
                override fun cancel(mayInterruptIfRunning: Boolean): Boolean {
                    if (mayInterruptIfRunning) call.cancel()
                    return super.cancel(mayInterruptIfRunning)
                }
            }
            call.enqueue(object : Callback4 {
                override fun onResponse(call: Call2, response: ApiResponse<*>) {
                    future.complete(response)
                }

                override fun onFailure(call: Call2, t: Throwable) {
                    future.completeExceptionally(t)
                }
            })
            future
        }
        else -> FlowAdapter(0, type).convert2(call)
    }
}
