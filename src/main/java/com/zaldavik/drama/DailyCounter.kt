package com.zaldavik.drama

import java.util.Calendar

/** Posts per count key ([ItemMeta.countKey]) on the current day; a new day starts again from 0. */
object DailyCounter : BaseConfig("notify_daily_counts") {
    private const val DAY_SUFFIX = "_day"

    /** Posts counted today under [key]. */
    @JvmStatic
    fun getCount(key: String): Int {
        val prefs = getPreferences()
        return if (prefs.getLong2(key + DAY_SUFFIX) == today()) prefs.getInt2(key) else 0
    }

    /** Whether one more post fits under [limit] today, with today's count. */
    @JvmStatic
    fun checkLimit(limit: Int, key: String): Pair<Boolean, Int> {
        val count = getCount(key)
        return (count < limit) to count
    }

    /** Counts one more post under [key] today. */
    @JvmStatic
    fun increment(key: String) {
        val count = getCount(key) + 1
        val prefs = getPreferences()
        prefs.putLong2(key + DAY_SUFFIX, today())
        prefs.putInt2(count, key)
    }

    private fun today(): Long {
        val calendar = Calendar.getInstance()
        return calendar.get(Calendar.YEAR) * 1000L + calendar.get(Calendar.DAY_OF_YEAR)
    }
}
