package com.zaldavik.drama

import kotlin.reflect.KProperty

/**
 * The app's own settings file: the install referrer, the journals of recommended ids, the stored
 * config and a few one-time flags. Its name and keys are hidden values.
 */
object AppPrefs : BaseConfig(StringDecoder.decode(byteArrayOf(), PrefsStringKey.KEY)) {
    /** The file itself, for the callers that write through its editor. */
    @JvmField val store = PreferenceStore(prefsName)

    @JvmField val referrerKey = StringPreference(this, StringDecoder.decode(byteArrayOf(), PrefsStringKey.KEY))
    @JvmField val secondTag = StringPreference(this, StringDecoder.decode(byteArrayOf(), PrefsStringKey.KEY))
    @JvmField val primarySink = StringPreference(this, StringDecoder.decode(byteArrayOf(), PrefsStringKey.KEY))
    @JvmField val requestTag = StringPreference(this, StringDecoder.decode(byteArrayOf(), PrefsStringKey.KEY))
    @JvmField val sizeTag = StringPreference(this, StringDecoder.decode(byteArrayOf(), PrefsStringKey.KEY))
    @JvmField val configKey = StringPreference(this, StringDecoder.decode(byteArrayOf(), PrefsStringKey.KEY))

    /** Set once an install from a traffic source was seen. */
    @JvmField val noTrafficFlag = BooleanPreference(StringDecoder.decode(byteArrayOf(), PrefsStringKey.KEY))

    /** Set once the event of an attributed install was sent. */
    @JvmField val droppedEventsFlag = BooleanPreference(StringDecoder.decode(byteArrayOf(), PrefsStringKey.KEY))

    /** Set once the first playback of a deep link was reported. */
    @JvmField val secondaryKey = PreferenceProperty(StringDecoder.decode(byteArrayOf(), PrefsStringKey.KEY), 0)

    /** The values of this file, in the order their callers index them. */
    @JvmField val properties: Array<KProperty<*>> = arrayOf(
        ::referrerKey, ::secondaryKey, ::secondTag, ::primarySink, ::requestTag, ::sizeTag, ::noTrafficFlag, ::droppedEventsFlag,
    )

    fun setPrimaryTag(value: String) = primarySink.set(value)
}
