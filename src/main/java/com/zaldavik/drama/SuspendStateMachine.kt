/*
 * Stores the state of a suspended call on a FeedItem: label, a context element, the last result
 * and an owner. invokeSuspend records the result, sets label's sign bit without disturbing its low
 * bits, and re-enters ownerFinal.resume with this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.zaldavik.drama

import kotlin.coroutines.jvm.internal.ContinuationImpl

class SuspendStateMachine(
    val ownerFinal: FeedItem,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {

    var label: Int = 0
    var contextElement: ContextElement? = null
    var result: Any? = null
    var owner: FeedItem? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return ownerFinal.resume(null, this)
    }
}
