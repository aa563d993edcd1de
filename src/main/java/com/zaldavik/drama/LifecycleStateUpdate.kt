package com.zaldavik.drama

import androidx.lifecycle.Lifecycle

/** Publishes the home fragment's view lifecycle state to [owner]. */
class LifecycleStateUpdate(
    private val owner: ScreenViewModel,
    private val state: Lifecycle.State,
) : suspend () -> Unit {
    override suspend fun invoke() {
        owner.lifecycleState.emit(state)
    }
}
