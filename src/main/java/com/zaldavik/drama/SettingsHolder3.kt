package com.zaldavik.drama

object SettingsHolder3 : BaseConfig(ShortPlayHelper.xorDecode(byteArrayOf(), ByteKeyHolderList.key)) {
    var prefs by PreferenceProperty(ShortPlayHelper.xorDecode(byteArrayOf(), ByteKeyHolderList.key), 0)
}
