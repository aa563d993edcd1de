/*
 * Keeps the suspended state of BlurbWidgetUpdater.renderContent. When resumed, it re-runs
 * renderContent on the saved RemoteViews, content and two integer sizes, and passes the outcome on
 * to completion.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.zaldavik.drama

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

import android.widget.RemoteViews
import kotlin.coroutines.jvm.internal.ContinuationImpl

class RemoteViewsContinuation7(val blurbWidgetUpdater: BlurbWidgetUpdater, completion: ContinuationImpl?) : ContinuationImpl(completion) {
    var label: Int = 0
    var arg2: Any? = null
    var arg3Int: Int = 0
    var arg1: Any? = null
    var arg4: RemoteViews? = null
    var label2: Any? = null
    var arg0: Any? = null
    var arg3Height: Int = 0

    override fun invokeSuspend(obj: Result<Any?>): Any? {
        this.label2 = obj
        this.label = this.label or Int.MIN_VALUE
        // arg4 and completion must be non-null and arg1 must be a WidgetContent, or the restart
        // throws before renderContent runs.
        return (suspend { blurbWidgetUpdater.renderContent(arg4!!, arg1 as WidgetContent, arg3Int, arg3Height) }).startCoroutineUninterceptedOrReturn(completion!!)
    }
}
