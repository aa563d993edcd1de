/*
 * Saves the settings into the summary, then reloads it, each step on the IO dispatcher in that
 * order.
 */
package com.zaldavik.drama

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun preloadCoroutine(summary: DramaSummary, settings: SettingsRecord) {
    withContext(Dispatchers.IO) {
        summary.saveSettings(settings)
    }
    withContext(Dispatchers.IO) {
        summary.reload()
    }
}
