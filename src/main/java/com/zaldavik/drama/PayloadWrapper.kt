/*
 * Wraps an ExpirableResource as a BaseAction whose equality and hash depend on the payload alone.
 */
package com.zaldavik.drama

class PayloadWrapper(val payload: ExpirableResource) : BaseAction() {
    init {
        StringDecoder.xorDecode(byteArrayOf(), ByteKeyHolder4.key)
    }

    /**
     * Only payload is compared; any state inherited from BaseAction is ignored.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is PayloadWrapper) {
            return false
        }
        if (payload != other.payload) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return payload.hashCode()
    }

    /**
     * The text ends with the payload followed by a closing parenthesis.
     */
    override fun toString(): String {
        return "${StringDecoder.xorDecode(byteArrayOf(), ByteKeyHolder4.key)}$payload)"
    }
}
