package com.zaldavik.drama

object PrefsStore : BaseConfig(xorDecode(byteArrayOf(), ByteKeysEp.key)) {
  var preference by PreferenceDelegate(xorDecode(byteArrayOf(), ByteKeysEp.key))
  var language by PreferenceProperty(xorDecode(byteArrayOf(), ByteKeysEp.key), 1)
}
