/*
 * A continuation that records how it was resumed: invokeSuspend keeps the Result, sets the sign
 * bit of state without touching its lower bits, and returns the value or rethrows the failure.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.zaldavik.drama

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.io.bytestring.ByteString

class ByteStringContinuation(
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var result: Any? = null
    var state: Int = 0
    var bytes: ByteString? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.state = this.state or Int.MIN_VALUE
        return result.getOrThrow()
    }
}
