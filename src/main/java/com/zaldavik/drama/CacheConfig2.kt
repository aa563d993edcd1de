/*
 * Bundles an application, a channel id, an optional description, a ratio, a priority and flags
 * into one immutable value; as a data class, its equality, hashing and copy use all six
 * constructor properties.
 */
package com.zaldavik.drama

import android.app.Application

data class CacheConfig2(
    val application: Application,
    val channelId: String,
    val description: String?,
    val ratio: Float,
    val priority: Int,
    val flags: Int,
) {

    /**
     * Replaces the generated text form: each property follows a label decoded from ModelKeys.key,
     * a null description prints as null, and the text ends with a closing parenthesis.
     */
    override fun toString(): String = StringBuilder()
        .append(StringDecoder.xorDecode(byteArrayOf(), ModelKeys.key)).append(application)
        .append(StringDecoder.xorDecode(byteArrayOf(), ModelKeys.key)).append(channelId)
        .append(StringDecoder.xorDecode(byteArrayOf(), ModelKeys.key)).append(description)
        .append(StringDecoder.xorDecode(byteArrayOf(), ModelKeys.key)).append(ratio)
        .append(StringDecoder.xorDecode(byteArrayOf(), ModelKeys.key)).append(priority)
        .append(StringDecoder.xorDecode(byteArrayOf(), ModelKeys.key)).append(flags)
        .append(')')
        .toString()
}
