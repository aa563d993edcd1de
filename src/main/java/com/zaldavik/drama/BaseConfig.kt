package com.zaldavik.drama

import android.content.Context

/**
 * Base of the app's preference-backed settings objects: one preferences file per [prefsName],
 * read and written through [getPreferences] (the property delegates) or [read].
 */
open class BaseConfig(@JvmField val prefsName: String) {
    private val store: PreferenceStore3 by lazy { PreferenceStore(prefsName) }

    fun getPreferences(): PreferenceStore3 = store

    fun preferences(): PreferenceStore3 = store

    /** The store written through, as DuplicateLogStore.persistAttributes writes the attribution. */
    fun editor(): PreferenceStore3 = store

    /** The value stored under [key], read as the type of [default]; [default] when none is stored. */
    fun read(default: Any?, key: String): Any? {
        val prefs = AppContextHolder.application.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
        if (!prefs.contains(key)) return default
        return when (default) {
            is Boolean -> prefs.getBoolean(key, default)
            is Int -> prefs.getInt(key, default)
            is Long -> prefs.getLong(key, default)
            is Float -> prefs.getFloat(key, default)
            else -> prefs.getString(key, default as String?)
        }
    }

    /** Stores [value] under [key], as the type [read] reads it back. */
    fun write(value: Any?, key: String) {
        val editor = AppContextHolder.application.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit()
        when (value) {
            is Boolean -> editor.putBoolean(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            null -> editor.remove(key)
            else -> editor.putString(key, value.toString())
        }
        editor.apply()
    }

    companion object {
        /** The status last reported by [ConfigSyncer]; the file name and key are hidden. */
        @JvmField
        val intProperty = IntPreference(rV.zZ22Z(byteArrayOf(), Fp0.z2zz), rV.zZ22Z(byteArrayOf(), Fp0.z2zz))

        /** The status the last change was counted from. */
        @JvmField
        val nameProperty = IntPreference(rV.zZ22Z(byteArrayOf(), Fp0.z2zz), rV.zZ22Z(byteArrayOf(), Fp0.z2zz))
    }
}
