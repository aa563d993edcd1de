/*
 * Collects the main view model's isActiveFlow into a TabEventCollector built with the activity and
 * 1.
 */
package com.zaldavik.drama

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.CoroutineScope
import zalrono.sticrea.bolbonus.demolisti.monotatio.DamphauActivity

class ActivityStateCollector2(private val activity: DamphauActivity) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // flowWithLifecycle stops collecting when the lifecycle falls below CREATED and starts
        // again when it returns.
        activity.mMainViewModel.isActiveFlow
            .flowWithLifecycle(activity.lifecycle, Lifecycle.State.CREATED)
            .collect(TabEventCollector(activity, 1))
    }
}
