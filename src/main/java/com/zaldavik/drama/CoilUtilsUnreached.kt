// CoilUtils.getRequestManager, moved here unchanged and out of the build: it copies the image loader's per-view request
// bookkeeping (RequestManager, DisposeObserverLambda, LifecycleRequestTarget), and nothing calls it.
package com.zaldavik.drama

import android.view.View

private object CoilUtilsUnreached {
    /** Returns the [RequestManager] tagged on this [View], creating and attaching one if there is none. */
    @JvmStatic
    fun View.getRequestManager(): RequestManager {
        val existing = getTag(R.id.coil_request_manager) as? RequestManager
        return existing ?: synchronized(this) {
            var new = getTag(R.id.coil_request_manager) as? RequestManager
            if (new == null) {
                new = RequestManager(this)
                addOnAttachStateChangeListener(new)
                setTag(R.id.coil_request_manager, new)
            }
            new
        }
    }
}
