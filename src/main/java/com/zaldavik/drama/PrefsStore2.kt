package com.zaldavik.drama

import android.content.SharedPreferences

/**
 * Preferences of the SSP ad SDK (device id, remote id, summed revenue); [prefs] is opened when the
 * SDK starts.
 */
object PrefsStore2 {
    @JvmField
    val prefsName = "ssp_ad_prefs"

    @JvmStatic
    lateinit var prefs: SharedPreferences

    @JvmStatic
    fun getString(key: String, defaultValue: String?): String? = prefs.getString(key, defaultValue)

    @JvmStatic
    fun saveString(key: String, value: String?) {
        prefs.edit().putString(key, value).apply()
    }

    @JvmStatic
    fun saveFloat(key: String, value: Float) {
        prefs.edit().putFloat(key, value).apply()
    }
}
