/*
 * Saves the arguments of a suspended CoroutineHelper.copyChannel call and, when resumed, records
 * the incoming result, sets the sign bit of label while keeping its low bits, and calls
 * copyChannel again with the saved channel, writer, offset and count.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.zaldavik.drama

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.io.Buffer

class ChannelCopyContinuation(completion: Continuation<Any?>?) : ContinuationImpl(completion) {

    var writer: Appendable? = null
    var result: Any? = null
    var label: Int = 0
    var resource: AutoCloseable? = null
    var offset: Int = 0
    var buffer: Buffer? = null
    var count: Int = 0
    var channel: ByteReadChannel? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        label = label or Int.MIN_VALUE
        // channel, writer and completion must be non-null by this point, or the casts and !!
        // throw.
        return (suspend { CoroutineHelper.copyChannel(channel as ByteReadChannel, writer as Appendable, offset, count) }).startCoroutineUninterceptedOrReturn(completion!!)
    }
}
