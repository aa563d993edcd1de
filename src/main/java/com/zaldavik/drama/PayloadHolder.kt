/*
 * Holds one optional HostContext. Equality and hash depend only on that payload; the hash also
 * folds in two constant false flags. toString joins decoded labels with the payload.
 */
package com.zaldavik.drama

class PayloadHolder {
    /**
     * Starts null and can be reassigned, so the holder's hash changes whenever the payload
     * changes.
     */
    var payload: HostContext? = null

    override fun hashCode(): Int {
        val prefix = false
        val suffix = false
        // hashCode on a null payload uses Kotlin's nullable extension and gives 0. The inner
        // combine runs first, and its result feeds the outer one.
        return HashUtil.combine(suffix, HashUtil.combine(prefix, payload.hashCode() * 31, 31), 31)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PayloadHolder) return false
        if (payload != other.payload) return false
        if (null != null) return false
        return true
    }

    override fun toString(): String {
        // Builds the text in order: label, payload, label, false, label, false. The last label and
        // "null)" are passed on to appendTwoAndBuild.
        val builder = StringBuilder()
            .append(StringDecoder.xorDecode(byteArrayOf(), CipherKeysC.key)).append(payload)
            .append(StringDecoder.xorDecode(byteArrayOf(), CipherKeysC.key)).append(false)
            .append(StringDecoder.xorDecode(byteArrayOf(), CipherKeysC.key)).append(false)
        return appendTwoAndBuild(StringDecoder.xorDecode(byteArrayOf(), CipherKeysC.key), "null)", builder)
    }
}
