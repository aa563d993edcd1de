/*
 * Keeps the suspended state of ContextElement.emit. On resumption it stores the delivered result
 * in receiver, sets the sign bit of label and calls component.emit(null) again.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.zaldavik.drama

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.ContinuationImpl

class EmitContinuation24(val component: ContextElement, completion: ContinuationImpl?) : ContinuationImpl(completion) {
    var nodeRemoveInFlight: RemovalNode? = null
    var receiver: Any? = null
    var label: Int = 0
    var contextRemoved: ContextElement? = null

    override fun invokeSuspend(obj: Result<Any?>): Any? {
        this.receiver = obj
        this.label = this.label or Int.MIN_VALUE
        // This object itself is passed as the completion, so a later resumption comes back here.
        return (suspend { component.emit(null) }).startCoroutineUninterceptedOrReturn(this)
    }
}
