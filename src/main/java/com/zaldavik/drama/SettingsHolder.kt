package com.zaldavik.drama

/** Preference-backed tags and counters the player and the episode flow keep between runs. */
object SettingsHolder : BaseConfig(StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)) {

    var primaryTag: String by StateHolder(key = StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key))

    var thirdTag: String by StateHolder(key = StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key))

    var debugEventTag1: String by StateHolder(key = StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key))

    var countTag by PreferenceDelegate(StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key), 1)

    var trackingEventId by PreferenceProperty(StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key), 1)

    @JvmField
    val lastTag = Entry<String>(StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key))

    @JvmField
    val sizeTag = Entry<Int>(StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key))

    /** One stored value that callers overwrite with [update]. */
    class Entry<T>(private val key: String) {
        fun update(value: T) {
            val prefs = SettingsHolder.preferences()
            when (value) {
                is Int -> prefs.putInt2(value, key)
                else -> prefs.putString(key, value.toString())
            }
        }
    }
}
