@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.zaldavik.drama

import kotlin.coroutines.jvm.internal.ContinuationImpl

class StateMachineContinuation13(val machine: BaseFeedRequester, completion: ContinuationImpl?) :
    ContinuationImpl(completion) {
    var savedState: Any? = null
    var savedArg: Any? = null
    var suspendResult: Any? = null
    var labelBits: Int = 0
    var label: Int = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {
        suspendResult = result
        labelBits = labelBits or Integer.MIN_VALUE
        return machine.fetchItems(0, this)
    }
}
