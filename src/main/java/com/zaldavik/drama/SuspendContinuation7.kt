/*
 * Continuation frame for NotificationCleaner.showNotification. On resume it stores the value,
 * flags the label, and calls showNotification again with the saved `first`, `second`, `keepAlive`
 * and `third`, passing the result to the parent completion.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.zaldavik.drama

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

class SuspendContinuation7(
    val `instance`: NotificationCleaner,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {
    public var result: Any? = null

    public var label: Int = 0

    public var first: Any? = null

    public var second: Any? = null

    public var keepAlive: Boolean = false

    public var third: Any? = null

    public var fourth: Any? = null

    public var fifth: Any? = null

    public var flagRef: Ref.BooleanRef? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        label = label or Int.MIN_VALUE
        // completion!! throws if the frame has no parent. `flagRef`, `fourth` and `fifth` are not
        // read here.
        return (suspend { `instance`.showNotification(first, second, keepAlive, third) }).startCoroutineUninterceptedOrReturn(completion!!)
    }
}
