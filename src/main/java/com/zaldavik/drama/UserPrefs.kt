package com.zaldavik.drama

/** The settings file of the user's attribution: the campaign the install came from. Its name and key are hidden. */
object UserPrefs : BaseConfig(StringDecoder.decode(byteArrayOf(), PrefsStringKey.KEY)) {
    @JvmField val store = this

    @JvmField val campaignKey = StringPreference(this, StringDecoder.decode(byteArrayOf(), PrefsStringKey.KEY))

    fun prefs(): PreferenceStore3 = preferences()
}
