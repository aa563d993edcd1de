@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.zaldavik.drama

import kotlin.coroutines.jvm.internal.ContinuationImpl

class ResolveContinuation(
    val outer: IntegrityTokenHelper,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {
    var savedObjectA: Any? = null
    var savedArg: Any? = null
    var savedLongA: Long = 0L
    var savedObjectB: Any? = null
    var savedLongB: Long = 0L
    var savedObjectC: Any? = null
    var result: Any? = null
    var label: Int = 0

    public override fun invokeSuspend(o: kotlin.Result<Any?>): Any? {
        result = o
        // Sign bit tells the outer state machine that it is being resumed.
        label = label or (1 shl 31)
        return outer.requestIntegrityToken(null, 0L, this@ResolveContinuation)
    }
}
