package com.zaldavik.drama

import com.ironsource.adqualitysdk.sdk.StringFog

/**
 * The key handed to the string decoders with the hidden strings (a one-byte placeholder), and two hidden names:
 * the text and array entries PayloadBuilder reads from the web config (their names are hidden values).
 */
object ConfigKeys {
    @JvmField
    val key = byteArrayOf(0)

    @JvmField
    val textKey: String = StringFog.decrypt("", "")

    @JvmField
    val arrayKey: String = StringFog.decrypt("", "")
}
