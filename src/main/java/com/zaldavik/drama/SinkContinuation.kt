/*
 * A coroutine state object that, on each resume, stores the result, sets the sign bit of label and
 * restarts ByteReadChannel.readIntoSink with the stored owner and sink. It passes its completion
 * continuation rather than itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.zaldavik.drama

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.io.Sink

class SinkContinuation(continuation: Continuation<Any?>?) : ContinuationImpl(continuation) {
    var result: Any? = null
    var label: Int = 0
    var owner: ByteReadChannel? = null
    var sink: Sink? = null
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        // owner, sink and completion must all be non-null by the time this resumes, or the !!
        // checks throw.
        return (suspend { owner!!.readIntoSink(sink!!) }).startCoroutineUninterceptedOrReturn(completion!!)
    }
}
