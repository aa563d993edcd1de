/*
 * Polls the controller's player every 250 ms while the scope stays active, copying position and
 * duration into the shared state only during playback.
 */
package com.zaldavik.drama

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class PlayerPositionUpdater(private val owner: DramaPlayerController2) {
    suspend fun run(scope: CoroutineScope) {
        while (scope.isActive) {
            if (owner.player.isPlaying) {
                // Negative position or duration readings are clamped to zero before being stored.
                owner.mutableState.value = owner.mutableState.value.copy(
                    startPosition = owner.player.currentPosition.coerceAtLeast(0),
                    duration = owner.player.duration.coerceAtLeast(0),
                )
            }
            // The delay runs on every pass, even while paused, so the loop never spins.
            delay(250)
        }
    }
}
