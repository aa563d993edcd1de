package com.zaldavik.drama

import android.content.Context
import android.content.SharedPreferences
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json

/** Values the ad layer keeps across starts, as JSON in a preference store, one key per ad type. */
object StoredValues {
    /** The prices of the last ads loaded (at most three), per ad type id ([SizeResolver.recordStoredValue]). */
    @JvmField
    val history = Entry(Store(".history"), ListSerializer(Float.serializer()), emptyList<Float>())

    /** A stored value: where it is kept, how it is written, and what it is while nothing is stored. */
    class Entry<T>(@JvmField val storage: Store, @JvmField val serializer: KSerializer<T>, @JvmField val defaultValue: T)

    class Store(private val name: String) {
        private val prefs: SharedPreferences
            get() = AppContextHolder.getContext().getSharedPreferences(StoredValues::class.java.name + name, Context.MODE_PRIVATE)

        /** The value under [key], or null when none is stored or it no longer reads. */
        fun <T> read(key: String, serializer: KSerializer<T>): T? =
            prefs.getString(key, null)?.let { runCatching { Json.decodeFromString(serializer, it) }.getOrNull() }

        fun <T> write(key: String, value: T, serializer: KSerializer<T>) =
            prefs.edit().putString(key, Json.encodeToString(serializer, value)).apply()
    }
}
