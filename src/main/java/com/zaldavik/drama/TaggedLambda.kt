package com.zaldavik.drama

/** Kind 27: the HTTP client's listener factory that gives every call the same [value]. */
class TaggedLambda(private val value: Any?, private val kind: Int) : EventListenerFactory {
    override fun create(call: Call3): CallEventListener = value as CallEventListener
}
