package com.zaldavik.drama

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.CoroutineScope
import zalrono.sticrea.bolbonus.demolisti.monotatio.DamphauActivity

/** Hands the main view model's page-switch events to the main screen's tabs. */
class ActivityStateCollector(private val activity: DamphauActivity) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        activity.mMainViewModel.eventsFlow
            .flowWithLifecycle(activity.lifecycle, Lifecycle.State.CREATED)
            .collect(TabEventCollector(activity, 0))
    }
}
