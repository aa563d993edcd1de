/*
 * Three mutable properties, each delegated to an event that AppUtils2.createEvent builds from 0
 * and a decoded string.
 */
package com.zaldavik.drama

object Settings3 {
    val firstDelegate = AppUtils2.createEvent(0, StringDecoder.xorDecode(byteArrayOf(),ByteKeys.key))
    val secondDelegate = AppUtils2.createEvent(0, StringDecoder.xorDecode(byteArrayOf(),ByteKeys.key))
    val thirdDelegate = AppUtils2.createEvent(0, StringDecoder.xorDecode(byteArrayOf(),ByteKeys.key))
    var first by firstDelegate
    var second by secondDelegate
    var third by thirdDelegate
}
