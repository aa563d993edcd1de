/*
 * After a two-second delay, marks AudienceState ready and sets stateFlow to true if it is already
 * visible.
 */
package com.zaldavik.drama

import kotlinx.coroutines.delay

internal object DelayedFlagTask {

    suspend fun run() {
        delay(2000L)
        AudienceState.ready = true
        if (AudienceState.ready && AudienceState.visible) {
            AudienceState.stateFlow.value = true
        }
    }
}
