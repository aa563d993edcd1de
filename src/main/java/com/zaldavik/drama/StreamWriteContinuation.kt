/*
 * Holds the state of one suspended call: the last result, a label and an output stream.
 * invokeSuspend stores the result and sets only label's sign bit, so label 2 becomes -2147483646.
 * It then runs DownloadKey.infoDecode with the stored stream and resumes completion.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.zaldavik.drama

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import java.io.OutputStream
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class StreamWriteContinuation(
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    @JvmField
    var outputStream: OutputStream? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        label = label or Int.MIN_VALUE
        return (suspend { DownloadKey.infoDecode(null, outputStream) }).startCoroutineUninterceptedOrReturn(completion!!)
    }

}
