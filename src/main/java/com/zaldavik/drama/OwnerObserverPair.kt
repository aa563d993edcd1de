/*
 * Pairs an optional lifecycle owner with a task spec. hashCode combines both fields, with a null
 * owner counted as 0, and toString joins decoded prefixes with the fields.
 */
package com.zaldavik.drama

import androidx.lifecycle.LifecycleOwner

data class OwnerObserverPair(
    val owner: LifecycleOwner?,
    val observer: TaskSpec
) : EmptyBase() {

    override fun toString(): String {
        return StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key) + owner + StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key) + observer + ")"
    }

    override fun hashCode(): Int {
        var result = owner?.hashCode() ?: 0
        result = 31 * result + observer.hashCode()
        return result
    }

}
