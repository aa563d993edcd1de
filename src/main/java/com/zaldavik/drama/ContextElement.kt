package com.zaldavik.drama

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * An element whose suspending [emit] its continuation (EmitContinuation24) re-enters when it resumes; as a
 * coroutine context element it carries the [callContext] a request runs in ([SuspendHelper.runInScope]).
 */
open class ContextElement(@JvmField val callContext: CoroutineContext = EmptyCoroutineContext) : AbstractCoroutineContextElement(Key) {
    /** An element of no emitter emits nothing. */
    open suspend fun emit(value: Any?): Any? = Unit

    /** Whether the request's placeholder came from the memory cache (BitmapLoadTask): no element tells so. */
    open val isCached: Boolean
        get() = false

    companion object Key : CoroutineContext.Key<ContextElement>
}
