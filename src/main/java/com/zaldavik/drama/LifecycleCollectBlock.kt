/*
 * Runs FlowCollectLambda3 for the fragment each time its view lifecycle reaches STARTED,
 * cancelling that block when the view drops below STARTED.
 */
package com.zaldavik.drama

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

class LifecycleCollectBlock(
    private val fragment: DramaPlayerFragment4
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val owner = fragment.getViewLifecycleOwner()
        val state = Lifecycle.State.STARTED
        owner.repeatOnLifecycle(state, FlowCollectLambda3(fragment))
    }
}
