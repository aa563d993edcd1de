/*
 * Keeps the suspended state of a SourceLoader.awaitEntry call. The L$, I$ and J$ fields hold
 * locals across suspension, and label's sign bit is set on each resume. invokeSuspend stores the
 * result, then restarts awaitEntry with L$0 as the key and J$0 as the time argument, completing
 * into the caller's continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.zaldavik.drama

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class LoadContinuation6(
    val owner: SourceLoader,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var `L$0`: Any? = null
    var `L$1`: Any? = null
    var `L$2`: Any? = null
    var `L$3`: Any? = null
    var `L$4`: ValueKey? = null
    var `L$5`: Any? = null
    var `I$0` = 0
    var `I$1` = 0
    var `J$0`: Long = 0
    var `J$1`: Long = 0
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(p0: Result<Any?>): Any? {
        this.result = p0
        this.label = this.label or Int.MIN_VALUE
        // completion!! throws if the object was built with a null completion.
        return (suspend { this.owner.awaitEntry(`L$0` as ValueKey?, `J$0`) }).startCoroutineUninterceptedOrReturn(completion!!)
    }
}
