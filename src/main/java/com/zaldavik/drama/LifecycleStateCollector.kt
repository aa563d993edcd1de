package com.zaldavik.drama

import androidx.lifecycle.Lifecycle

class LifecycleStateCollector(val fragment: ShortPlayDetailFragment2) {

    suspend fun onState(state: Lifecycle.State) {
        when (state) {
            Lifecycle.State.STARTED -> {
                fragment.pausePlay()
            }

            Lifecycle.State.RESUMED -> {
                if (fragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                    fragment.detailFragment?.startPlay()
                }
            }

            else -> {

            }
        }
    }
}
