package com.zaldavik.drama

/**
 * The standard Base64 alphabet as a decoding table ([NativeAdHelper.decodeBase64]): each byte's
 * 6-bit value, -2 for the padding '=', -1 for any other byte, which is skipped.
 */
object Base64Tables {
    @JvmField
    val decodeTable: IntArray = IntArray(256) { -1 }.also { table ->
        "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".forEachIndexed { value, c ->
            table[c.code] = value
        }
        table['='.code] = -2
    }
}
