package com.zaldavik.drama

/** Gives each call of the HTTP client the listener that hears its steps. */
fun interface EventListenerFactory {
    fun create(call: Call3): CallEventListener
}
