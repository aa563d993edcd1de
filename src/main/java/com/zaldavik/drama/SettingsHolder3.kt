/*
 * Config object with one persisted property, prefs, whose default is 0.
 */
package com.zaldavik.drama

object SettingsHolder3 : BaseConfig(StringDecoder.xorDecode(byteArrayOf(), ByteKeyHolderList.key)) {
    var prefs by PreferenceProperty(StringDecoder.xorDecode(byteArrayOf(), ByteKeyHolderList.key), 0)
}
