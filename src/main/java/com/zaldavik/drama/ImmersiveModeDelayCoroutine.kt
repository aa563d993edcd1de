/*
 * Suspends for delayMillis, then enters immersive mode only if the fragment's view lifecycle is
 * still at least RESUMED.
 */
package com.zaldavik.drama

import androidx.lifecycle.Lifecycle
import sytetor.offerne.condicat.gronves.histoabl.Adminaximu
import kotlinx.coroutines.delay

internal suspend fun enterImmersiveModeAfterDelay(delayMillis: Long, fragment: Adminaximu) {
    delay(delayMillis)
    if (fragment.viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
        fragment.enterImmersiveMode()
    }
}
