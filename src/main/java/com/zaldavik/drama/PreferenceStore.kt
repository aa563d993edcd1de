package com.zaldavik.drama

class PreferenceStore(key: String) : BaseConfig(key) {
    var primaryKey by primaryKeyPreference
    var secondaryKey by secondaryKeyPreference

    companion object {
        val DEFAULT = PreferenceStore(StringDecoder.xorDecode(byteArrayOf(), ConstantKeys.key))

        val primaryKeyPreference = PreferenceDelegate(StringDecoder.xorDecode(byteArrayOf(), ConstantKeys.key), 0)
        val secondaryKeyPreference = PreferenceDelegate(StringDecoder.xorDecode(byteArrayOf(), ConstantKeys.key), 0)
    }
}
