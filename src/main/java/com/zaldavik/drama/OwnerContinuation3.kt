@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.zaldavik.drama

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.ContinuationImpl

class OwnerContinuation3(
    val owner: CacheRepository,
    continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {
    var first: Any? = null
    var second: Any? = null
    var input: Any? = null
    var value: Any? = null
    var temp: Any? = null
    var stateBits: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        input = result
        stateBits = stateBits or Int.MIN_VALUE
        // The companion's one suspend step with the repository and two values that suspends (tryServeLocked,
        // saveRecordLocked): showCandidate; its candidate and scene are the first two fields.
        return (suspend { CacheRepository.showCandidate(owner, first as AdCandidate, second as CacheContext) })
            .startCoroutineUninterceptedOrReturn(completion!!)
    }
}
