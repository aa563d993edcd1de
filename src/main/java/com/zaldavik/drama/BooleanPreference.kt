package com.zaldavik.drama

/** A flag of a preferences file under [key], set once by [update]. */
class BooleanPreference(@JvmField val key: String) {
    fun isSet(store: PreferenceStore): Boolean = store.getBoolean2(key)

    fun update(store: PreferenceStore) {
        store.putBoolean2(key, true)
    }
}
