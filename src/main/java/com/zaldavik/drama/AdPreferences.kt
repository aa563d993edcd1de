package com.zaldavik.drama

import android.content.Context
import android.content.SharedPreferences

/** The ad SDK's stored settings: its mode, the advertising id and per-unit keys. */
object AdPreferences {
    @JvmField
    val legacyKey: String = StringCipher.decode(byteArrayOf(), AdStringKey.KEY)

    @JvmField
    val keyPrefix: String = StringCipher.decode(byteArrayOf(), AdStringKey.KEY)

    @JvmField
    val idKey: String = StringCipher.decode(byteArrayOf(), AdStringKey.KEY)

    private val modeKey: String = StringCipher.decode(byteArrayOf(), AdStringKey.KEY)

    @JvmStatic
    fun prefs(): SharedPreferences =
        AppContextHolder.application.getSharedPreferences(StringCipher.decode(byteArrayOf(), AdStringKey.KEY), Context.MODE_PRIVATE)

    /** The mode stored by an earlier run, or the default. */
    @JvmStatic
    fun storedMode(): AdMode {
        val name = prefs().getString(modeKey, null) ?: return AdMode.DEFAULT
        return AdMode.entries.firstOrNull { it.name == name } ?: AdMode.DEFAULT
    }

    /** The mode the SDK runs in now, saved for the next run. */
    @JvmStatic
    fun savedMode(): AdMode {
        prefs().edit().putString(modeKey, AdSdk.mode.name).apply()
        return AdSdk.mode
    }
}
