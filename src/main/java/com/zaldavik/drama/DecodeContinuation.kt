/*
 * Resumes a suspended AppContext.decodeChunk call. The suppressions let it extend the
 * library-internal ContinuationImpl and read the raw Result.value. It stores that value, sets the
 * top bit of label, and re-enters decodeChunk with the saved decoder, returning either a value or
 * the suspension marker.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.zaldavik.drama

import java.nio.charset.CharsetDecoder
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * AppContext.decodeChunk 挂起时使用的续体
 *
 * 保存恢复时的结果、状态标签（最高位表示已恢复）和所用的解码器。
 */
class DecodeContinuation(completion: Continuation<Any?>?) : ContinuationImpl(completion) {

    var result: Any? = null

    var label: Int = 0

    var decoder: CharsetDecoder? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // 保存未拆包的恢复结果，由 decodeChunk 自行检查失败
        this.result = result.value
        this.label = this.label or Int.MIN_VALUE
        return (suspend { AppContext.decodeChunk(null, decoder) }).startCoroutineUninterceptedOrReturn(completion!!)
    }
}
