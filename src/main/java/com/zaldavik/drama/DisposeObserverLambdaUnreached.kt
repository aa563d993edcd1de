// DisposeObserverLambda moved here unchanged from DisposeObserverLambda.kt, out of the build: only RequestManager builds it,
// the image loader's per-view request bookkeeping, which only the moved CoilUtils.getRequestManager (CoilUtilsUnreached.kt)
// creates; it copies that library's request disposal (LifecycleRequestTarget).
package com.zaldavik.drama

import androidx.lifecycle.Lifecycle

class DisposeObserverLambda(private val owner: RequestManager) {
    operator fun invoke() {
        val binding = owner.currentDelegate
        if (binding != null) {
            binding.job.cancel(null)
            val lifecycle: Lifecycle = binding.lifecycle
            val observer = binding.target
            if (observer != null) {
                lifecycle.removeObserver(observer)
            }
            lifecycle.removeObserver(binding)
        }
        owner.currentDelegate = null
    }
}
