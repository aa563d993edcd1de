package com.zaldavik.drama

import android.content.SharedPreferences
import java.util.Calendar

/**
 * Told once a candidate's notification is posted: counts the post for its slot (per day) and for the
 * busy-time window it fell in (per hour, as [CacheRepository.filterEligible] reads it back).
 */
class PresentCallback(
    @JvmField val repository: CacheRepository,
    @JvmField val candidate: AdCandidate,
) : (CacheContext, ItemMeta) -> Unit {
    override fun invoke(scene: CacheContext, meta: ItemMeta) {
        DailyCounter.increment(meta.countKey())
        ItemMeta.recordNotification(meta)
        val policy = CacheUtil.getActiveTimeSlot(System.currentTimeMillis()) ?: return
        val calendar = Calendar.getInstance()
        // year, day of year and hour packed into one number, as filterEligible packs them
        val hourStamp = calendar.get(Calendar.DAY_OF_YEAR) * 100L + calendar.get(Calendar.YEAR) * 1000000L +
            calendar.get(Calendar.HOUR_OF_DAY)
        val key = policy.key
        val shown = if (AdPrefs.policyHourStamps.getStamp(key) == hourStamp) AdPrefs.policyCounts.storage.getInt(key) else 0
        AdPrefs.policyHourStamps.put(hourStamp, key)
        AdPrefs.policyCounts.put(key, shown + 1)
    }
}

/** The int stored under [key], 0 when there is none (the per-window counts of [AdPrefs]). */
fun SharedPreferences.getInt(key: String): Int = getInt(key, 0)
