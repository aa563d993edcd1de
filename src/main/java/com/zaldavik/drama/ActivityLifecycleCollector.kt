/*
 * Runs a fresh ActivityFlowCollector each time the activity reaches STARTED and cancels it when
 * the activity drops below STARTED; invoke delegates to collect, so the instance can serve as a
 * suspend block.
 */
package com.zaldavik.drama

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import zalrono.sticrea.bolbonus.demolisti.urbrgeou.SmelltioActivity

internal class ActivityLifecycleCollector(private val activity: SmelltioActivity) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = collect()

    suspend fun collect() {
        activity.repeatOnLifecycle(Lifecycle.State.STARTED) { ActivityFlowCollector(activity).run() }
    }
}
