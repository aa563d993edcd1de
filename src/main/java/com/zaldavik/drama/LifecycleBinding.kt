package com.zaldavik.drama

import androidx.lifecycle.Lifecycle

data class LifecycleBinding(
    val session: EventLogger,
    val lifecycle: Lifecycle?,
    val owner: LifecycleObserverAdapter?
) {
    override fun toString(): String {
        return com.zaldavik.drama.StringDecoder.xorDecode(byteArrayOf(
        ), com.zaldavik.drama.ByteKeys.key) + session + com.zaldavik.drama.StringDecoder.xorDecode(byteArrayOf(
        ), com.zaldavik.drama.ByteKeys.key) + lifecycle + com.zaldavik.drama.StringDecoder.xorDecode(byteArrayOf(
        ), com.zaldavik.drama.ByteKeys.key) + owner + ")"
    }
}
