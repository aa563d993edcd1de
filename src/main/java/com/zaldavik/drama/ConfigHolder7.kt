package com.zaldavik.drama

object ConfigHolder7 : BaseConfig(byteArrayOf().xorDecode(ByteKeyHolder.key)) {

    var storedValue by PrefDelegate(byteArrayOf().xorDecode(ByteKeyHolder.key), 0)
}
