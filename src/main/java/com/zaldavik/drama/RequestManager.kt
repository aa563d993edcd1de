package com.zaldavik.drama

import android.view.View
import kotlinx.coroutines.Job

/**
 * Bookkeeping of the image request that loads into [view] (tagged on the view by
 * CoilUtils.getRequestManager): the request running now is disposed when the view leaves the window.
 */
class RequestManager(private val view: View) : View.OnAttachStateChangeListener {
    @JvmField
    var currentDelegate: LifecycleRequestTarget? = null

    @JvmField
    var currentDisposable: Any? = null

    @JvmField
    var pendingClearJob: Job? = null

    override fun onViewAttachedToWindow(v: View) {
    }

    override fun onViewDetachedFromWindow(v: View) {
        DisposeObserverLambda(this).invoke()
    }
}
