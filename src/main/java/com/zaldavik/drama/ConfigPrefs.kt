package com.zaldavik.drama

import android.content.Context
import android.content.SharedPreferences

/** The app's stored attribution settings: the attribution SDK's device id and the last config. */
object ConfigPrefs {
    @JvmField
    val APPS_FLYER_ID_KEY: String = StringDecoder.decode(byteArrayOf(), AttributionStringKey.key)

    private val CONFIG_KEY: String = StringDecoder.decode(byteArrayOf(), AttributionStringKey.key)

    private val prefs: SharedPreferences
        get() = AppContextHolder.application.getSharedPreferences(
            StringDecoder.decode(byteArrayOf(), AttributionStringKey.key), Context.MODE_PRIVATE
        )

    @JvmStatic
    val appsFlyerId: String?
        get() = prefs.getString(APPS_FLYER_ID_KEY, null)

    @JvmStatic
    val savedConfig: String?
        get() = prefs.getString(CONFIG_KEY, null)

    @JvmStatic
    fun editor(): SharedPreferences.Editor = prefs.edit()
}
