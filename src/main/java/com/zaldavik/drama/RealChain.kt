package com.zaldavik.drama

import java.io.IOException

/**
 * The chain of interceptors of one call: [proceed] hands the request to the interceptor at
 * [index], which gets a chain positioned one step further.
 */
class RealChain(
    @JvmField val call: ReferencedObject,
    private val interceptors: List<*>,
    private val index: Int,
    @JvmField val exchange: Exchange?,
    @JvmField val request: Request,
    @JvmField val connectTimeoutMillis: Int,
    @JvmField val readTimeoutMillis: Int,
    @JvmField val writeTimeoutMillis: Int
) : Tag {
    private var calls = 0

    fun copy(
        index: Int = this.index,
        exchange: Exchange? = this.exchange,
        request: Request = this.request
    ): RealChain = RealChain(call, interceptors, index, exchange, request, connectTimeoutMillis, readTimeoutMillis, writeTimeoutMillis)

    @Throws(IOException::class)
    fun proceed(request: Request): BridgeResponse {
        check(index < interceptors.size)
        calls++
        // Past the connect step each interceptor must call proceed exactly once.
        if (exchange != null) {
            check(calls == 1) { "network interceptor ${interceptors[index - 1]} must call proceed() exactly once" }
        }
        val next = copy(index = index + 1, request = request)
        val interceptor = interceptors[index] as Interceptor3
        val response = interceptor.intercept(next)
        if (exchange != null) {
            check(index + 1 >= interceptors.size || next.calls == 1) {
                "network interceptor $interceptor must call proceed() exactly once"
            }
        }
        return response
    }
}
