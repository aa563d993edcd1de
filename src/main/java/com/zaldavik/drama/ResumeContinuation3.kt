/*
 * Continuation for PageRefresher.postQuery that keeps the values spilled across a suspension in
 * its fields. On resume it stores the result, marks label and calls postQuery(null, 0, 0) again
 * with itself as completion. The outer state machine then continues from the saved label instead
 * of starting over.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.zaldavik.drama

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ResumeContinuation3(
    val outer: PageRefresher,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {
    var savedA: Any? = null
    var outerResult: Any? = null
    var savedB: Any? = null
    var savedC: Any? = null
    var label: Int = 0

    public override fun invokeSuspend(o: kotlin.Result<Any?>): Any? {
        outerResult = o
        // Sign bit tells the outer state machine that it is being resumed.
        label = label or (1 shl 31)
        return suspend { outer.postQuery(null, 0, 0) }.startCoroutineUninterceptedOrReturn(this@ResumeContinuation3)
    }
}
