package com.zaldavik.drama

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

class RepeatOnResumedLambda(
    val host: ShortPlayController,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val playerFragment = this.host.playerFragment
        if (playerFragment != null) {
            playerFragment.repeatOnLifecycle(Lifecycle.State.RESUMED, ShortPlayControllerTask(this.host, null))
        }
    }
}
