/*
 * Pauses or resumes the fragment's playback as lifecycle states arrive from a flow.
 */
package com.zaldavik.drama

import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.flow.FlowCollector

class LifecycleStateCollector(val fragment: ShortPlayDetailFragment2) : FlowCollector<Lifecycle.State> {

    override suspend fun emit(value: Lifecycle.State) = onState(value)

    suspend fun onState(state: Lifecycle.State) {
        when (state) {
            Lifecycle.State.STARTED -> {
                fragment.pausePlay()
            }

            Lifecycle.State.RESUMED -> {
                // Starts playback only when the view lifecycle is also resumed; a null
                // detailFragment does nothing.
                if (fragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                    fragment.detailFragment?.startPlay()
                }
            }

            else -> {

            }
        }
    }
}
