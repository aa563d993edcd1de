package com.zaldavik.drama

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import zalrono.sticrea.bolbonus.demolisti.urbrgeou.SmelltioActivity

internal class ActivityLifecycleCollector(private val activity: SmelltioActivity) {

    suspend fun collect() {
        val flow = ActivityFlowCollector(activity).flow
        activity.repeatOnLifecycle(Lifecycle.State.STARTED, flow)
    }
}
