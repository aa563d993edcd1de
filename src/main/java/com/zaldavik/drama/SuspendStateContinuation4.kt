@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.zaldavik.drama

import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class SuspendStateContinuation4(
    val owner: CacheCleaner,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {
    var owner2: Any? = null
    var labelState: Int = 0
    var result: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        labelState = labelState or Int.MIN_VALUE
        return owner.deleteOlderThan(0, this)
    }
}
