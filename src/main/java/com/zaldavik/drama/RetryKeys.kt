package com.zaldavik.drama

/**
 * The retry plugin's ([RetryBody]) per-request attribute keys: the request's own retry check, failure check, most
 * tries, wait and change before a try, which stand in place of the plugin's defaults; and the event raised on a retry.
 */
object RetryKeys {
    @JvmField val predicateKey = AttributeKey<Any>("ShouldRetryPerRequestAttributeKey", TypeInfo(Any::class, null))
    @JvmField val backoffKey = AttributeKey<Any>("ShouldRetryOnExceptionPerRequestAttributeKey", TypeInfo(Any::class, null))
    @JvmField val maxAttemptsKey = AttributeKey<Int>("MaxRetriesPerRequestAttributeKey", TypeInfo(Int::class, null))
    @JvmField val onRetryKey = AttributeKey<Any>("RetryDelayPerRequestAttributeKey", TypeInfo(Any::class, null))
    @JvmField val attemptBlockKey = AttributeKey<Any>("ModifyRequestPerRequestAttributeKey", TypeInfo(Any::class, null))

    /** Raised on the client's [ConfigHolder6.events] before each retry. */
    @JvmField val logTag = "HttpRequestRetryEvent"
}

/** The events a client raises ([RetryBody]'s retries): it keeps the last one. */
class ClientEvents {
    @JvmField var last: Any? = null

    fun log(event: Any) {
        last = event
    }
}
