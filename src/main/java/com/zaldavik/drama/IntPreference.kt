package com.zaldavik.drama

import android.content.Context
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** A whole-number value kept in the preferences file [fileName] under [key]; 0 when none is stored. */
class IntPreference(private val fileName: String, private val key: String) : ReadWriteProperty<Any?, Int> {
    private fun prefs() = AppContextHolder.getApplication().getSharedPreferences(fileName, Context.MODE_PRIVATE)

    override fun getValue(thisRef: Any?, property: KProperty<*>): Int = prefs().getInt(key, 0)

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Int) {
        prefs().edit().putInt(key, value).apply()
    }
}
