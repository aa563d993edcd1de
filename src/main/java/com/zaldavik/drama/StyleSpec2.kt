/*
 * Value object for a style, with equality and hashing over all four fields.
 */
package com.zaldavik.drama

class StyleSpec2(val name: String, val color: String, val label: String,
@JvmField
val size: kotlin.Float) {

    /**
     * The icon becomes name, while color and label are empty strings.
     */
    constructor(size: kotlin.Float, icon: String) : this(size = size, name = icon, color = "", label = "")

    override fun hashCode(): Int {
        // Combines the four hashes in the order size, name, color, label with multiplier 31,
        // matching the fields compared in equals.
        return (((size.hashCode() * 31 + name.hashCode()) * 31 + color.hashCode()) * 31) + label.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StyleSpec2) return false
        val other = other

        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, unlike ==,
        // which keeps equals consistent with hashCode.
        if (java.lang.Float.compare(size, other.size) != 0) return false
        if (name != other.name) return false
        if (color != other.color) return false
        if (label != other.label) return false

        return true
    }

    init {
        StringDecoder.decode(byteArrayOf(), CipherKeysC.key)
        StringDecoder.decode(byteArrayOf(), CipherKeysC.key)
        StringDecoder.decode(byteArrayOf(), CipherKeysC.key)
    }

    override fun toString(): String {
        return StringDecoder.decode(byteArrayOf(), CipherKeysC.key) + size + StringDecoder.decode(byteArrayOf(), CipherKeysC.key) + name + StringDecoder.decode(byteArrayOf(), CipherKeysC.key) + color + StringDecoder.decode(byteArrayOf(), CipherKeysC.key) + label + ')'
    }
}
