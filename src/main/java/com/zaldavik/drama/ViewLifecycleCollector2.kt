package com.zaldavik.drama

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle

/**
 * Follows the screen's lifecycle for DramaPlayerFragment5 (as collectLifecycleState does for
 * ShortPlayDetailFragment2): the page pauses when the screen is only started and plays again when it resumes.
 */
class ViewLifecycleCollector2(private val fragment: DramaPlayerFragment5) {
    suspend fun invoke() {
        fragment.shortPlayViewModel.lifecycleStateFlow
            .flowWithLifecycle(fragment.viewLifecycleOwner.lifecycle, Lifecycle.State.CREATED)
            .collect { state ->
                when (state) {
                    Lifecycle.State.STARTED -> fragment.pausePlay()
                    Lifecycle.State.RESUMED ->
                        if (fragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                            fragment.detailFragment?.startPlay()
                        }
                    else -> {}
                }
            }
    }
}
