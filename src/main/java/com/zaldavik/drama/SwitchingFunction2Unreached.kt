// Case 12 of SwitchingFunction2, moved here unchanged from its invoke's when, out of the build: no file makes a
// SwitchingFunction2 of this case (its constructor (CacheRepository, AdCandidate) has no caller; the notification
// scheduler posts through PresentCallback instead). It is the body of the "notification posted" callback:
// counts per slot and per busy-hour window, the slot's last post time; its last lines name a tracker and a
// listener of the candidate that no file declares (AdImpressionTracker, AdCandidate.listener).
// Also case 5 (no file makes it either): the retry delay that honours a Retry-After header, read from the
// retried call's response (CallResponse, the HTTP client's response, which no file declares yet).
package com.zaldavik.drama

import java.util.Calendar
import kotlin.math.max

private fun SwitchingFunction2.unreachedBody(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            5 -> {
                val retryState = p1 as RetryDelayContext
                val attempt = p2 as Int
                val baseDelay = target as (RetryDelayContext, Int) -> Long
                // Honour the server's Retry-After header (seconds) when it asks for a longer wait.
                val retryAfterMillis = retryState.response?.headers?.get("Retry-After")?.toLongOrNull()?.times(1000)
                max(baseDelay.invoke(retryState, attempt), retryAfterMillis ?: 0L)
            }
            12 -> {
                val impression = p1 as CacheContext
                val info = p2 as ItemMeta
                val key = StringCodec.decode(byteArrayOf(), StatsCipherKey.KEY)
                val timeKey = key + "_time"
                val prefs = PropertyHolder
                prefs.textData.put(System.currentTimeMillis(), key)
                val shownCount = prefs.headerData.get(timeKey)
                prefs.headerData.put(timeKey, shownCount + 1)
                val reserved = DailyCounter.getCount(StringCodec.decode(byteArrayOf(), StatsCipherKey.KEY))
                val dailyLimit = info.dailyLimit
                if (1 <= dailyLimit && dailyLimit < Int.MAX_VALUE) {
                    (dailyLimit - reserved).coerceAtLeast(0)
                    impression.label
                } else {
                    impression.label
                }
                DailyCounter.increment(info.countKey())
                val now = System.currentTimeMillis()
                val window = CacheUtil.getActiveTimeSlot(now)
                if (window != null) {
                    val calendar = Calendar.getInstance()
                    // Hour stamp in the form yyyy * 1000000 + dayOfYear * 100 + hourOfDay.
                    val yearPart = calendar.get(Calendar.YEAR) * 1000000L
                    val stamp = calendar.get(Calendar.DAY_OF_YEAR) * 100L + yearPart + calendar.get(Calendar.HOUR_OF_DAY)
                    val windowId = window.key
                    if (AdPrefs.policyHourStamps.getStamp(windowId) != stamp) {
                        AdPrefs.policyHourStamps.put(stamp, windowId)
                        AdPrefs.policyCounts.put(windowId, 0)
                    }
                    AdPrefs.policyCounts.put(windowId, AdPrefs.policyCounts.storage.getInt(windowId) + 1)
                }
                PlacementTimeStore.setLastShowTime(info.sdkId, now)
                val callback = target as AdCandidate
                if (AdImpressionTracker.find(impression) != null) {
                    callback.listener.onImpressionRecorded()
                }
                Unit
            }
            else -> Unit
        }
}
