// The body of preloadCoroutine (07's file, taken up by helper 030508 in session 4: the last start-closure errors)
// moved here unchanged, out of the build: DramaSummary.saveSettings(SettingsRecord) and DramaSummary.reload() are
// declared by no file, and what they stored or fetched for the bonus popup (ActivityActionHandler runs this before
// BonusDialog shows the drama) can't be told from the callers; the popup itself needs neither.
package com.zaldavik.drama

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun unreachedPreload(summary: DramaSummary, settings: SettingsRecord) {
    withContext(Dispatchers.IO) {
        summary.saveSettings(settings)
    }
    withContext(Dispatchers.IO) {
        summary.reload()
    }
}
