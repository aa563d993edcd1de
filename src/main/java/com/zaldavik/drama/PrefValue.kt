package com.zaldavik.drama

import android.content.Context
import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A value kept under [key] in the preference store [storeName], read back with the type of [defaultValue]
 * (which it yields while nothing of that type is stored). Booleans, numbers and strings are stored as
 * themselves, as PreferenceStore2 stores them in the same files (RoampatioActivity and the intro slides
 * store the onboarded flag there, SmelltioActivity reads it here); other values as JSON. Works as a
 * property delegate and on its own.
 */
class PrefValue<T>(private val key: String, private val defaultValue: T, storeName: String) : ReadWriteProperty<Any?, T> {

    private val prefs: SharedPreferences by lazy {
        AppContextHolder.application.getSharedPreferences(storeName, Context.MODE_PRIVATE)
    }

    @Suppress("UNCHECKED_CAST")
    fun getValue(): T {
        val stored = prefs.all[key] ?: return defaultValue
        val type: Class<*> = (defaultValue as Any?)?.javaClass ?: String::class.java
        if (type.isInstance(stored)) return stored as T
        if (stored !is String) return defaultValue
        return runCatching { GsonProvider.GSON.fromJson(stored, type) as T }.getOrNull() ?: defaultValue
    }

    fun setValue(value: T) {
        val editor = prefs.edit()
        when (value) {
            null -> editor.remove(key)
            is Boolean -> editor.putBoolean(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            is String -> editor.putString(key, value)
            else -> editor.putString(key, GsonProvider.GSON.toJson(value))
        }
        editor.apply()
    }

    fun saveObject(value: T) = setValue(value)

    /** [getValue] under the name the settings readers call it by. */
    fun loadObject(): T = getValue()

    override fun getValue(thisRef: Any?, property: KProperty<*>): T = getValue()

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) = setValue(value)
}
