/*
 * Detaches the owner's current lifecycle binding by cancelling its job and removing its target
 * observer and the binding itself from the lifecycle. It then clears the field even when no
 * binding was set.
 */
package com.zaldavik.drama

import androidx.lifecycle.Lifecycle

class DisposeObserverLambda(private val owner: RequestManager) {
    operator fun invoke() {
        val binding = owner.binding
        if (binding != null) {
            binding.job.cancel(null)
            val lifecycle: Lifecycle = binding.lifecycle
            val observer = binding.target
            if (observer != null) {
                lifecycle.removeObserver(observer)
            }
            lifecycle.removeObserver(binding)
        }
        owner.binding = null
    }
}
