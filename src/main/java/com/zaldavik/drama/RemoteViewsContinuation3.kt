/*
 * Continuation for a suspended progress update: the first invocation sets the label's sign bit and
 * calls the owner's updateProgress with stored views and value and two zero arguments.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.zaldavik.drama

import android.widget.RemoteViews

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class RemoteViewsContinuation3(
    private val owner: ContinuationOwner,
    impl: ContinuationImpl?
) : ContinuationImpl(impl) {

    var label = 0
    var input: Any? = null
    var views: RemoteViews? = null
    var value: Any? = null

    override fun invokeSuspend(arg0: Result<Any?>): Any? {
        this.input = arg0
        // Once the sign bit is set, later invocations return the delivered result or rethrow its
        // failure.
        if (label and Integer.MIN_VALUE != 0) return arg0.getOrThrow()
        this.label = label or Integer.MIN_VALUE
        val arg3 = 0
        val arg4 = 0
        // Views must be assigned beforehand, or the non-null assertion throws.
        return (suspend { owner.updateProgress(views!!, value as ResourceDescriptor, arg3, arg4) }).startCoroutineUninterceptedOrReturn(this)
    }
}
