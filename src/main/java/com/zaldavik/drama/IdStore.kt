/*
 * Wraps one SharedPreferences instance for string and float values, and prefs must be assigned
 * before any call, or the lateinit access throws.
 */
package com.zaldavik.drama

import android.content.SharedPreferences

object IdStore {
    lateinit var prefs: SharedPreferences
    @JvmField
    val prefsName = StringDecoder.xorDecode(ByteArray(0), ByteConstantsG.key)

    @JvmStatic
    fun saveFloat(key: String, value: Float) {
        // apply queues the write and returns before it reaches disk.
        prefs.edit().putFloat(key, value).apply()
    }

    @JvmStatic
    fun loadString(key: String, default: String?): String? {
        return prefs.getString(key, default)
    }

    @JvmStatic
    fun saveString(key: String, value: String) {
        prefs.edit().putString(key, value).apply()
    }
}
