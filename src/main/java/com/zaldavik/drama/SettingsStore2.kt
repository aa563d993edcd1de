package com.zaldavik.drama

internal object SettingsStore2 : BaseConfig(
    StringDecoder.xorDecode(byteArrayOf(), SettingsKeys.key)
) {
    @JvmField
    val cache = TellaToHelper(DramaHelper(10), StringDecoder.xorDecode(byteArrayOf(), SettingsKeys.key))
    @JvmField
    val store = PreferenceDelegate(StringDecoder.xorDecode(byteArrayOf(), SettingsKeys.key), 0)
    @JvmField
    val registry = PreferenceProperty(StringDecoder.xorDecode(byteArrayOf(), SettingsKeys.key), 0)
}
