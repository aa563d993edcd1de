/*
 * Singleton settings store whose config name and preference keys are all decoded with
 * SettingsKeys.key; it holds the ad configuration, its persisted JSON, a cache built on
 * DramaHelper(10) and two more preference entries.
 */
package com.zaldavik.drama

internal object SettingsStore2 : BaseConfig(
    StringDecoder.xorDecode(byteArrayOf(), SettingsKeys.key)
) {
    /** The last ad configuration received; [adConfigJson] keeps its JSON across starts. */
    @JvmField
    var adConfig: AdConfig3? = null

    var adConfigJson by PreferenceDelegate(StringDecoder.xorDecode(byteArrayOf(), SettingsKeys.key), 0)

    @JvmField
    val cache = TellaToHelper(DramaHelper(10), StringDecoder.xorDecode(byteArrayOf(), SettingsKeys.key))
    @JvmField
    val store = PreferenceDelegate(StringDecoder.xorDecode(byteArrayOf(), SettingsKeys.key), 0)
    @JvmField
    val registry = PreferenceProperty(StringDecoder.xorDecode(byteArrayOf(), SettingsKeys.key), 0)
}
