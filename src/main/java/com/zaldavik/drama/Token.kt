package com.zaldavik.drama

class Token(@JvmField val payload: NativeAdConfig2) {
    @JvmField
    var flagA = false
    @JvmField
    var flagB = true

    /** Whether this scene's ad was dealt with (shown or passed over): [flagA] under the name the players use. */
    var handled: Boolean
        get() = flagA
        set(value) { flagA = value }

    /** The ad style of this scene. */
    val style: NativeAdConfig2 get() = payload

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Token) return false
        return payload == other.payload && flagA == other.flagA && flagB == other.flagB
    }

    override fun hashCode(): Int {
        return 31 * (31 * payload.hashCode() + flagA.hashCode()) + flagB.hashCode()
    }

    override fun toString(): String {
        return buildString {
            append(StringCipher.decode(byteArrayOf(), CipherKeys.key))
            append(payload)
            append(StringCipher.decode(byteArrayOf(), CipherKeys.key))
            append(flagA)
            append(StringCipher.decode(byteArrayOf(), CipherKeys.key))
            append(flagB)
            append(')')
        }
    }
}
