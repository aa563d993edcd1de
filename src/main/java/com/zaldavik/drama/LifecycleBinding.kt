/*
 * Bundles an EventLogger with an optional Lifecycle and observer adapter. toString joins the three
 * fields with decoded labels and a closing parenthesis.
 */
package com.zaldavik.drama

import androidx.lifecycle.Lifecycle

data class LifecycleBinding(
    @JvmField
    val session: EventLogger,
    @JvmField
    val lifecycle: Lifecycle?,
    @JvmField
    val owner: LifecycleObserverAdapter?
) {
    /**
     * Only toString is replaced; equals, hashCode and copy remain the generated data-class
     * versions over all three fields.
     */
    override fun toString(): String {
        return com.zaldavik.drama.StringDecoder.xorDecode(byteArrayOf(
        ), com.zaldavik.drama.ByteKeys.key) + session + com.zaldavik.drama.StringDecoder.xorDecode(byteArrayOf(
        ), com.zaldavik.drama.ByteKeys.key) + lifecycle + com.zaldavik.drama.StringDecoder.xorDecode(byteArrayOf(
        ), com.zaldavik.drama.ByteKeys.key) + owner + ")"
    }
}
