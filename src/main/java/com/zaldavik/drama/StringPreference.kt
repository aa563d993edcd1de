package com.zaldavik.drama

/** A text value of a preferences file under [key]; empty when none is stored. */
class StringPreference(private val config: BaseConfig, @JvmField val key: String) {
    fun get(): String = config.preferences().getString(key) ?: ""

    fun set(value: String) {
        config.preferences().putString(key, value)
    }
}
