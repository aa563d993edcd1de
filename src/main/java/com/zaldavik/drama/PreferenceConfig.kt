/*
 * Config subclass built from a raw string. Its companion holds one mutable property reference, a
 * shared instance and a PreferenceDelegate, and all of their names and values are decoded with
 * ByteKeys2.key.
 */
package com.zaldavik.drama

import kotlin.jvm.internal.MutablePropertyReference1Impl
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KProperty

class PreferenceConfig(rawValue: String) : BaseConfig(rawValue) {

    companion object {

        /**
         * These companion values are built once, the first time the companion is used.
         */
        val properties: Array<KProperty<*>> = arrayOf(
            Reflection.mutableProperty1(
                MutablePropertyReference1Impl(
                    PreferenceConfig::class.java,
                    StringDecoder.xorDecode(byteArrayOf(), ByteKeys2.key),
                    StringDecoder.xorDecode(byteArrayOf(), ByteKeys2.key),
                    0
                )
            )
        )

        val instance = PreferenceConfig(StringDecoder.xorDecode(byteArrayOf(), ByteKeys2.key))

        val delegate = PreferenceDelegate(StringDecoder.xorDecode(byteArrayOf(), ByteKeys2.key), 3)
    }
}
