/*
 * A mutable key pairing a HostContext owner with a nullable tag, compared and hashed by both
 * fields. hashCode also folds in a constant false, which changes the value but keeps it consistent
 * with equals.
 */
package com.zaldavik.drama

class CacheKey4 {
    var owner: HostContext? = null
    var tag: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CacheKey4) return false

        if (owner != other.owner) return false
        if (tag != other.tag) return false

        return true
    }

    override fun hashCode(): Int {
        // Null fields hash as 0. Both fields are var, so neither should change while the key sits
        // in a hash-based collection, or lookups go to the wrong bucket.
        var result = owner?.hashCode() ?: 0
        result = 31 * result + (tag?.hashCode() ?: 0)
        result = 31 * result + (false.hashCode())
        return result
    }

    override fun toString(): String {

        val key = ByteConstantsF.key

        val byteArray1 = byteArrayOf()
        val label1 = StringDecoder.xorDecode(byteArray1, key)

        val byteArray2 = byteArrayOf()
        val label2 = StringDecoder.xorDecode(byteArray2, key)

        val byteArray3 = byteArrayOf()
        val label3 = StringDecoder.xorDecode(byteArray3, key)

        // The text form places decoded labels around owner and tag, then adds the literal false
        // and ')'.
        return label1 +owner+ label2+tag + label3+false+')'
    }
}
