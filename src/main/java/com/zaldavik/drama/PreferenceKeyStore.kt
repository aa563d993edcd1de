package com.zaldavik.drama

/**
 * Exposes two preference-backed properties, each delegated to a shared PreferenceDelegate that
 * defaults to 0. DEFAULT is one instance, built with a key decoded when the class initializes.
 */
class PreferenceKeyStore(key: String) : BaseConfig(key) {
    var primaryKey by primaryKeyPreference
    var secondaryKey by secondaryKeyPreference

    companion object {
        val DEFAULT = PreferenceKeyStore(StringDecoder.xorDecode(byteArrayOf(), ConstantKeys.key))

        val primaryKeyPreference = PreferenceDelegate(StringDecoder.xorDecode(byteArrayOf(), ConstantKeys.key), 0)
        val secondaryKeyPreference = PreferenceDelegate(StringDecoder.xorDecode(byteArrayOf(), ConstantKeys.key), 0)
    }
}
