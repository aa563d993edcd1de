/*
 * Subclasses the library-internal ContinuationImpl, which the file-level suppressions allow, to
 * hold the state RemoteViewsLoader.load keeps across a suspension. When resumed, it records the
 * result, sets the sign bit of the label and calls load again with the saved argument and
 * RemoteViews.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.zaldavik.drama

import android.widget.RemoteViews
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Continuation state for [RemoteViewsLoader.load]. */
class RemoteViewsContinuation(
    val host: RemoteViewsLoader,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {
    /**
     * The label starts at 0.
     */
    var stateLabel = 0
    var savedArg: Any? = null
    var result: Any? = null
    var remoteViews: RemoteViews? = null

    public override fun invokeSuspend(o: Result<Any?>): Any? {
        result = o
        // Only the sign bit is added and the lower bits are kept; for example, 1 becomes
        // Int.MIN_VALUE or 1.
        stateLabel = stateLabel or Int.MIN_VALUE
        // completion!! throws if the continuation was built without a completion.
        return (suspend { host.load(savedArg, remoteViews, 0, 0) }).startCoroutineUninterceptedOrReturn(completion!!)
    }
}
