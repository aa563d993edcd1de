package com.zaldavik.drama

import android.view.View

/**
 * The string decoders and player helpers under the name the first commit's callers use; each member is
 * [StringDecoder]'s member of the same name.
 */
object ShortPlayHelper {
    @JvmStatic
    fun xorDecode(data: ByteArray, key: ByteArray): String = StringDecoder.xorDecode(data, key)

    @JvmStatic
    fun decode(data: ByteArray, key: ByteArray): String = StringDecoder.decode(data, key)

    @JvmStatic
    fun decrypt(data: ByteArray, key: ByteArray): String = StringDecoder.decrypt(data, key)

    @JvmStatic
    fun attachClickListener(view: View, rootView: View, label: String) = StringDecoder.attachClickListener(view, rootView, label)

    @JvmStatic
    val stepOne: StringDecoder
        get() = StringDecoder.stepOne
}
