/*
 * Singleton BaseConfig subclass whose only property, notifyFixJson, is a PreferenceDelegate given
 * 0.
 */
package com.zaldavik.drama

object ConfigHolder7 : BaseConfig(byteArrayOf().xorDecode(ByteKeyHolder.key)) {

    var notifyFixJson by PreferenceDelegate(byteArrayOf().xorDecode(ByteKeyHolder.key), 0)
}
