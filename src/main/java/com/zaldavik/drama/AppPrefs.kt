package com.zaldavik.drama

/**
 * The app's own settings file: the install referrer, the journals of recommended ids, the stored
 * config and a few one-time flags. Its name and keys are hidden values.
 */
object AppPrefs : BaseConfig(StringDecoder.decode(byteArrayOf(), PrefsStringKey.KEY)) {
    /** A text value of this file under [key]; empty when none is stored. */
    class Entry(@JvmField val key: String) {
        fun get(): String = preferences().getString(key) ?: ""

        fun set(value: String) {
            preferences().putString(key, value)
        }
    }

    @JvmField val referrerKey = Entry(StringDecoder.decode(byteArrayOf(), PrefsStringKey.KEY))
    @JvmField val secondTag = Entry(StringDecoder.decode(byteArrayOf(), PrefsStringKey.KEY))
    @JvmField val primarySink = Entry(StringDecoder.decode(byteArrayOf(), PrefsStringKey.KEY))
    @JvmField val requestTag = Entry(StringDecoder.decode(byteArrayOf(), PrefsStringKey.KEY))
    @JvmField val sizeTag = Entry(StringDecoder.decode(byteArrayOf(), PrefsStringKey.KEY))
    @JvmField val configKey = Entry(StringDecoder.decode(byteArrayOf(), PrefsStringKey.KEY))

    /** The campaign of the install's attribution. */
    @JvmField val campaignKey = Entry(StringDecoder.decode(byteArrayOf(), PrefsStringKey.KEY))

    /** Set once an install from a traffic source was seen. */
    @JvmField val noTrafficFlag = PreferenceProperty(StringDecoder.decode(byteArrayOf(), PrefsStringKey.KEY), 0)

    /** Set once the event of an attributed install was sent. */
    @JvmField val droppedEventsFlag = PreferenceProperty(StringDecoder.decode(byteArrayOf(), PrefsStringKey.KEY), 0)

    /** Set once the first playback of a deep link was reported. */
    @JvmField val secondaryKey = PreferenceProperty(StringDecoder.decode(byteArrayOf(), PrefsStringKey.KEY), 0)

    fun setPrimaryTag(value: String) = primarySink.set(value)
}
