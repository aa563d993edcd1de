package com.zaldavik.drama

import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.Ref

/** Small helpers of the ad and analytics code: joined strings, result holders, event reports. */
object StringUtils {

    @JvmStatic
    fun concat(first: String?, second: String?): String = first + second

    /** A mutable holder that starts with [value], for results a collector fills in. */
    @JvmStatic
    fun createRef(value: Any?): Ref.ObjectRef<Any?> = Ref.ObjectRef<Any?>().apply { element = value }

    /** Hands the event [values] to the registered ad event callback, off the caller's thread. */
    @JvmStatic
    fun runMapCoroutine(values: Map<String, Any?>, completion: Continuation<Any?>?) {
        LazyHolder.instance.value.launch {
            suspendCoroutineUninterceptedOrReturn<Any?> { cont -> MapSuspendLambda(values, completion).invoke(cont) }
        }
    }
}
