// Extends the coroutine runtime's internal continuation class.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package com.zaldavik.drama

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.sync.MutexImpl

class MutexLockContinuation(
    @JvmField val outer: LockingLoader,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    @JvmField var mutex: MutexImpl? = null
    @JvmField var savedResult: Any? = null
    @JvmField var label: Int = 0
    @JvmField var sender: SenderState? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.savedResult = result.value
        this.label = label or Int.MIN_VALUE
        // Resumed by the lock it waited for, so it holds it: release it, as runLocked takes it again.
        result.onSuccess { mutex?.unlock() }
        return (suspend { outer.runLocked(sender!!) }).startCoroutineUninterceptedOrReturn(completion!!)
    }
}
