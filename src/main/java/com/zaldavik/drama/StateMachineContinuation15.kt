/*
 * Resumes ListViewModel.loadItems: invokeSuspend stores the result, sets the sign bit of label
 * while keeping its lower bits, and calls loadItems again with this continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.zaldavik.drama

import kotlin.coroutines.jvm.internal.ContinuationImpl

class StateMachineContinuation15(
        val owner: ListViewModel,
        completion: ContinuationImpl?
) : ContinuationImpl(completion) {

    var label: Int = 0
    var result: Any? = null


    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or -2147483648
        return ListViewModel.loadItems(owner, this)
    }
}
