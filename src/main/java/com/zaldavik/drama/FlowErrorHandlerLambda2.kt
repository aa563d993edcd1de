// Extends the coroutine runtime's internal suspend lambda class.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.zaldavik.drama

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.Ref

/**
 * A three-argument suspend lambda; only its third argument, the continuation, is used, while the
 * first two are ignored.
 */
class FlowErrorHandlerLambda2(
    @JvmField val refState: Ref.ObjectRef<Any?>,
    @JvmField val spec: RequestSpec,
    @JvmField val tag: String,
    @JvmField val counter: RequestCounter,
    continuation: Continuation<Any?>?
) : SuspendLambda(3, continuation), Function3<Any?, Any?, Any?, Any?> {

    /**
     * Each call builds a new instance with the same captured values and runs it at once, so calls
     * never share state.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        return FlowErrorHandlerLambda2(refState, spec, tag, counter, p3 as Continuation<Any?>)
            .invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        result.throwOnFailure()
        // refState is a shared mutable box, so it is read when the lambda runs, not when it is
        // created; only a WrappedValue holding REPORTABLE enters the branch, and Unit is returned
        // either way.
        val state = refState.element
        if (state is WrappedValue && state.value == FailureReason.REPORTABLE) {
            // Decoded log text is built here but not used.
            val decodeKey = ViewStringKey.key
            StringDecoder.decode(byteArrayOf(), decodeKey)
            val spec = this.spec
            val target = spec.target
            StringDecoder.decode(byteArrayOf(), decodeKey)
            StringDecoder.decode(byteArrayOf(), decodeKey)
            val count = counter.value
            spec.kind.name
            StringDecoder.decode(byteArrayOf(), decodeKey)
        }
        return Unit
    }
}
