package com.zaldavik.drama

import android.app.Application

data class CacheConfig2(
    val application: Application,
    val channelId: String,
    val description: String?,
    val ratio: Float,
    val priority: Int,
    val flags: Int,
) : ApmState() {

    override fun toString(): String = StringBuilder()
        .append(ShortPlayHelper.xorDecode(byteArrayOf(), ModelKeys.key)).append(application)
        .append(ShortPlayHelper.xorDecode(byteArrayOf(), ModelKeys.key)).append(channelId)
        .append(ShortPlayHelper.xorDecode(byteArrayOf(), ModelKeys.key)).append(description)
        .append(ShortPlayHelper.xorDecode(byteArrayOf(), ModelKeys.key)).append(ratio)
        .append(ShortPlayHelper.xorDecode(byteArrayOf(), ModelKeys.key)).append(priority)
        .append(ShortPlayHelper.xorDecode(byteArrayOf(), ModelKeys.key)).append(flags)
        .append(')')
        .toString()
}
