/*
 * Holds the state of a suspended WidgetRenderer call between resumptions. The spilled fields,
 * label, remoteViews and the last result are kept on this object. invokeSuspend saves the incoming
 * result, sets label's sign bit, and starts renderBannerImage again with the saved remoteViews and
 * item.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.zaldavik.drama

import android.widget.RemoteViews

import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

internal class RemoteViewsContinuation2(
    val owner: WidgetRenderer,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {

    var spilledObject: Any? = null
    var label: Int = 0
    var spilledData: Any? = null
    var spilledIndex: Int = 0
    var remoteViews: RemoteViews? = null
    var result: Result<Any?> = Result.success(null)
    var spilledItem: Any? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        // remoteViews must be non-null and spilledItem a WidgetItem before resuming. Otherwise
        // this throws NullPointerException or ClassCastException.
        return (suspend { owner.renderBannerImage(remoteViews!!, spilledItem as WidgetItem) }).startCoroutineUninterceptedOrReturn(completion!!)
    }
}
