/*
 * If the host's playerFragment is set, suspends in repeatOnLifecycle and runs a new
 * ShortPlayControllerTask each time that fragment reaches RESUMED; with none set it returns at
 * once.
 */
package com.zaldavik.drama

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

class RepeatOnResumedLambda(
    val host: DramaPlayerFragment4,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val playerFragment = this.host.playerFragment
        if (playerFragment != null) {
            playerFragment.repeatOnLifecycle(Lifecycle.State.RESUMED) { ShortPlayControllerTask(host).run() }
        }
    }
}
