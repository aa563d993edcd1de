/*
 * Feeds every splash view-model state to a CollectEmitter for the activity; that collect never
 * returns.
 */
package com.zaldavik.drama

import zalrono.sticrea.bolbonus.demolisti.urbrgeou.SmelltioActivity

class ActivityFlowCollector(val activity: SmelltioActivity) {
    suspend fun run(): Nothing {
        activity.mSplashViewModel.state.collect(CollectEmitter(activity, 11))
    }
}
