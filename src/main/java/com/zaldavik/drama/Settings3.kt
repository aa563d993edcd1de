package com.zaldavik.drama

object Settings3 {
    var firstPref by AppUtils2.createEvent(0, StringDecoder.xorDecode(byteArrayOf(),ByteKeys.key))
    var secondPref by AppUtils2.createEvent(0, StringDecoder.xorDecode(byteArrayOf(),ByteKeys.key))
    var thirdPref by AppUtils2.createEvent(0, StringDecoder.xorDecode(byteArrayOf(),ByteKeys.key))
}
