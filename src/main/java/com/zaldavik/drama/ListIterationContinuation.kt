/*
 * Continuation frame for TaskScheduler.dispatchDelayed. On resume it records the result, sets the
 * label's sign bit, and restarts dispatchDelayed from the saved `first`, `second` and `flagged`
 * fields. The outcome goes to this frame's completion, not to the frame itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.zaldavik.drama

import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.Ref

class ListIterationContinuation(
    val `instance`: TaskScheduler,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {
    public var result: Any? = null

    public var label: Int = 0

    public var first: Any? = null

    public var timestamp: Long? = null

    public var second: Any? = null

    public var items: List<*>? = null

    public var index: Int = 0

    public var flagged: Boolean = false

    public var third: Any? = null

    public var fourth: Any? = null

    public var longRef: Ref.LongRef? = null

    public var iterator: Iterator<*>? = null

    public var fifth: Any? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        label = label or Int.MIN_VALUE
        // `first` and `second` are cast unchecked to an Entry list and an Int-keyed map of Entry
        // lists, so wrong types show up only inside dispatchDelayed. completion!! throws if the
        // frame was built without a completion.
        @Suppress("UNCHECKED_CAST")
        return (suspend { `instance`.dispatchDelayed(first as List<Entry>?, second as Map<Int?, List<Entry>?>?, flagged) }).startCoroutineUninterceptedOrReturn(completion!!)
    }
}
