package com.zaldavik.drama

/**
 * The call of one service-method invocation: [invocation] builds the request from [args],
 * [callFactory] runs it, [converter] reads the body of a successful response. Runs once; [clone]
 * gives a fresh call of the same invocation.
 */
class JsonInput(
    @JvmField val invocation: RequestTemplate,
    @JvmField val instance: Any,
    @JvmField val args: Array<out Any?>,
    @JvmField val converter: BodyConverter2<*, *>,
    @JvmField val callFactory: OkHttpClient?,
) : Call2 {
    private var rawCall: Call3? = null
    private var executed = false
    @Volatile private var canceled = false

    override fun request(): Request = getRawCall().request()

    override fun enqueue(callback: Callback4) {
        val call: Call3
        synchronized(this) {
            check(!executed) { "Already executed." }
            executed = true
            call = try {
                getRawCall()
            } catch (t: Throwable) {
                ReflectionUtils.throwIfFatal(t)
                callback.onFailure(this, t)
                return
            }
        }
        if (canceled) call.cancel()
        // The raw callback (kind 8) parses the response and hands it to [callback].
        call.enqueue(EntryDao(8, callback, this))
    }

    /** Queues the call for [callback]; the same as [enqueue]. */
    fun subscribe(callback: Callback4) = enqueue(callback)

    /** The service response of [raw]: the converted body on 2xx, the error body otherwise. */
    fun parse(raw: BridgeResponse): ApiResponse<*> {
        val body = raw.body
        val code = raw.code
        if (code < 200 || code >= 300) {
            return ApiResponse.error<Any?>(checkNotNull(body) { "body == null" }, raw)
        }
        if (code == 204 || code == 205 || body == null) {
            body?.close()
            return ApiResponse.success<Any?>(null, raw)
        }
        @Suppress("UNCHECKED_CAST")
        val converted = (converter as BodyConverter2<ResponseBody, Any?>).convert(body)
        return ApiResponse.success(converted, raw)
    }

    override fun cancel() {
        canceled = true
        synchronized(this) { rawCall }?.cancel()
    }

    override fun isCanceled(): Boolean = canceled || synchronized(this) { rawCall?.isCanceled == true }

    override fun clone(): JsonInput = JsonInput(invocation, instance, args, converter, callFactory)

    @Synchronized
    private fun getRawCall(): Call3 {
        rawCall?.let { return it }
        val factory = checkNotNull(callFactory) { "No HTTP client for ${invocation.method.name}" }
        return factory.newCall(invocation.create(args)).also { rawCall = it }
    }
}
