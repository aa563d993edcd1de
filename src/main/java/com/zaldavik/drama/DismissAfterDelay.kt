/*
 * Suspends for 10 seconds (10,000 ms) and then dismisses the dialog. If the coroutine is cancelled
 * during the delay, the dismiss never happens.
 */
package com.zaldavik.drama

import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay

class DismissAfterDelay(private val dialog: ActionBottomSheetDialog) {
    suspend fun run() {
        val duration = 10.seconds
        delay(duration.inWholeMilliseconds)
        dialog.dismiss()
    }
}
