/*
 * Runs MetricsLogCoroutine each time the owner's player view reaches RESUMED and cancels it when
 * it falls below that state; with no player view it does nothing.
 */
package com.zaldavik.drama

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal class LifecycleCollectorCoroutine(private val owner: TellaToFragment) {
    suspend fun run() {
        val playerView = owner.playerView
        if (playerView != null) {
            playerView.repeatOnLifecycle(Lifecycle.State.RESUMED, MetricsLogCoroutine(owner))
        }
    }
}
