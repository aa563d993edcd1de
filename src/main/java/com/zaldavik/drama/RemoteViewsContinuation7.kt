@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.zaldavik.drama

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

    override fun invokeSuspend(obj: Result<Any?>): Any? {
        this.label2 = obj
        this.label = this.label or Int.MIN_VALUE
        return blurbWidgetUpdater.renderContent(null, null, 0, 0, this)
    }
}
