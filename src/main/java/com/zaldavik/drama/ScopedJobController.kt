/*
 * Ties a PreloadLoop coroutine to the activity's lifecycleScope. onRender starts it, onDetach
 * cancels it and clears the reference, and onEventHandled suspends until it ends. onRestart calls
 * finishPlayback once progress reaches 100, unless playback is already finished.
 */
package com.zaldavik.drama

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

open class ScopedJobController protected constructor() :
    PreloadScheduler(null, null, null, null, 0L, null, null) {
    private var job: Job? = null

    final override fun onRender() {
        @Suppress("UNCHECKED_CAST")
        job = activity.lifecycleScope.launch(
            block = PreloadLoop(this, null) as suspend CoroutineScope.() -> Unit
        )
    }

    final override fun onDetach() {
        val j = job
        if (j != null) {
            j.cancel()
        }
        this.job = null
    }

    final override suspend fun onEventHandled() {
        val j = job
        if (j != null) {
            j.join()
        }
    }

    final override fun onRestart() {
        // For example, a progress of 100 with finished false triggers finishPlayback, while a
        // progress of 99 does nothing.
        if (!finished && progress >= 100) {
            finishPlayback()
        }
    }
}
