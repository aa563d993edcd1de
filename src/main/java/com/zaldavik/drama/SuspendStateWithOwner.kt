/*
 * A ContinuationImpl subclass bound to a DramaShareAdCallbacks owner. Its invokeSuspend restarts
 * owner.fetchEpisodesData with the two stored values. Unlike SuspendState, it resumes into its
 * completion rather than into itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.zaldavik.drama

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

import kotlin.coroutines.jvm.internal.ContinuationImpl

class SuspendStateWithOwner : ContinuationImpl {
    @JvmField
    val owner: DramaShareAdCallbacks

    @JvmField
    var firstValue: Any? = null
    @JvmField
    var result: Any? = null
    @JvmField
    var index: Int = 0
    @JvmField
    var secondValue: Any? = null

    constructor(owner: DramaShareAdCallbacks, continuation: ContinuationImpl?) : super(continuation) {
        this.owner = owner
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        this.index = this.index or 0x80000000.toInt()
        // Both slots are cast to String, so a null slot or a slot that is not a String throws
        // before fetchEpisodesData runs. completion!! throws if the object was built with a null
        // continuation.
        return (suspend { owner.fetchEpisodesData(firstValue as String, secondValue as String) }).startCoroutineUninterceptedOrReturn(completion!!)
    }
}
