@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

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

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return ownerFinal.resume(null, this)
    }
}
