package com.zaldavik.drama

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import zalrono.sticrea.bolbonus.demolisti.monotatio.DamphauActivity

class ActivityStateCollector2(private val activity: DamphauActivity) {

    suspend operator fun invoke() {
        activity.mMainViewModel.stateFlow
            .flowWithLifecycle(activity.lifecycle, Lifecycle.State.CREATED)
            .collect(TabEventCollector(activity))
    }
}
