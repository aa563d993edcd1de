package com.zaldavik.drama

import android.content.Context
import android.content.SharedPreferences

/**
 * The ad layer's stored values: per busy-time window, the hour it last counted in
 * ([policyHourStamps]) and the ads shown in that hour ([policyCounts]); and the notification fix
 * of the last ad configuration ([notifyFixJson]).
 */
object AdPrefs {
    private fun store(name: String): SharedPreferences =
        AppContextHolder.getContext().getSharedPreferences(AdPrefs::class.java.name + name, Context.MODE_PRIVATE)

    /** The hour stamp (year, day of year, hour) each window last counted in. */
    class HourStamps(private val name: String) {
        val storage: SharedPreferences get() = store(name)

        fun getStamp(key: String): Long = storage.getLong(key, 0L)

        fun put(stamp: Long, key: String) = storage.edit().putLong(key, stamp).apply()
    }

    /** The ads shown per window in its current hour. */
    class Counts(private val name: String) {
        val storage: SharedPreferences get() = store(name)

        fun put(key: String, value: Int) = storage.edit().putInt(key, value).apply()
    }

    @JvmField
    val policyHourStamps = HourStamps(".stamps")

    @JvmField
    val policyCounts = Counts(".counts")

    /** The notification fix of the last ad configuration: where the config download stores it ([ConfigHolder7]). */
    var notifyFixJson: String?
        get() = ConfigHolder7.notifyFixJson as String?
        set(value) {
            ConfigHolder7.notifyFixJson = value
        }
}
