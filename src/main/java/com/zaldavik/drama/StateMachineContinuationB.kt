/*
 * Holds the suspended state of a load call on a PageCache, keeping the AdSlot being loaded in
 * parser, along with a collected list and a saved argument. On resume it stores the incoming
 * value, flags label and restarts load.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.zaldavik.drama

import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class StateMachineContinuationB(
    val repository: PageCache,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {

    var collected: ArrayList<AdSlot>? = null
    var savedArg: Any? = null
    var result: Any? = null
    var label: Int = 0
    var parser: AdSlot? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Flags the resume so the re-entered function restores its saved state
        label = label or Int.MIN_VALUE
        // parser must be non-null at this point, or the force-unwrap throws before load is
        // reached.
        return (suspend { repository.load(parser!!) }).startCoroutineUninterceptedOrReturn(completion!!)
    }
}
