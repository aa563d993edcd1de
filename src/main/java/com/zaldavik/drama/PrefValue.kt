package com.zaldavik.drama

import android.content.Context
import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A value kept as JSON under [key] in the preference store [storeName], read back with the type of
 * [defaultValue] (which it yields while nothing is stored). Works as a property delegate and on its own.
 */
class PrefValue<T>(private val key: String, private val defaultValue: T, storeName: String) : ReadWriteProperty<Any?, T> {

    private val prefs: SharedPreferences by lazy {
        AppContextHolder.application.getSharedPreferences(storeName, Context.MODE_PRIVATE)
    }

    @Suppress("UNCHECKED_CAST")
    fun getValue(): T {
        val json = prefs.getString(key, null) ?: return defaultValue
        val type: Class<*> = (defaultValue as Any?)?.javaClass ?: String::class.java
        return runCatching { GsonProvider.GSON.fromJson(json, type) as T }.getOrNull() ?: defaultValue
    }

    fun setValue(value: T) {
        prefs.edit().putString(key, value?.let { GsonProvider.GSON.toJson(it) }).apply()
    }

    fun saveObject(value: T) = setValue(value)

    /** [getValue] under the name the settings readers call it by. */
    fun loadObject(): T = getValue()

    override fun getValue(thisRef: Any?, property: KProperty<*>): T = getValue()

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) = setValue(value)
}
