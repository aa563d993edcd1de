/*
 * Cancels the given Job when the lifecycle reaches onDestroy; the start hook detaches this
 * observer from the lifecycle and the stop hook attaches it again.
 */
package com.zaldavik.drama

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.Job

internal class LifecycleJobCanceller(
    val lifecycle: Lifecycle,
    val job: Job
) : LifecycleObserverBase(0) {
    
    override fun onStartHook() {
        lifecycle.removeObserver(this)
    }
    
    override fun onStopHook() {
        lifecycle.addObserver(this)
    }
    
    override fun onDestroy(owner: LifecycleOwner) {
        job.cancel()
    }
}
