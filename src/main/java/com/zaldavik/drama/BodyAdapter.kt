package com.zaldavik.drama

import java.lang.reflect.Type
import java.util.concurrent.CompletableFuture
import kotlinx.coroutines.flow.flow

/**
 * Call adapter of a service method giving the body of type [type]:
 * kind 0 a CompletableFuture of the body (failed on a non-2xx status),
 * kinds 1 and 2 a Flow that emits the whole [ApiResponse] once.
 */
class BodyAdapter(@JvmField val kind: Int, private val type: Type) : Converter {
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
                    if (response.isSuccess) {
                        future.complete(response.body)
                    } else {
                        future.completeExceptionally(HttpStatusException(response))
                    }
                }

                override fun onFailure(call: Call2, t: Throwable) {
                    future.completeExceptionally(t)
                }
            })
            future
        }
        else -> flow { emit(call.clone().awaitResponse()) }
    }
}
