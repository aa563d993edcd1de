/*
 * A continuation object for a suspend call in ExposureTracker2. It stores the result it is resumed
 * with and marks itself as resumed. Then it re-enters waitForTimeout with itself as the
 * continuation, so the tracker can read its fields to pick up where it left off.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.zaldavik.drama

import kotlin.Result
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ResumeContinuation10(
    val tracker: ExposureTracker2,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {
    var pending: TrackedAdController? = null
    var startTime: Long = 0L
    var result: Result<Any?> = Result.success(null)
    var label = 0
    var elapsed: Long = 0L

    override fun invokeSuspend(
        result: Result<Any?>
    ): Any? {
        this.result = result
        // Setting the sign bit of label tells the re-entered function that this continuation is
        // being resumed rather than called fresh.
        label = label or Int.MIN_VALUE
        return (suspend { tracker.waitForTimeout() }).startCoroutineUninterceptedOrReturn(this)
    }
}
