package com.zaldavik.drama

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

class LifecycleCollectBlock(
    private val fragment: DramaPlayerFragment4
) {
    suspend fun invoke() {
        val owner = fragment.getViewLifecycleOwner()
        val state = Lifecycle.State.STARTED
        owner.repeatOnLifecycle(state, FlowCollectLambda3(fragment))
    }
}
