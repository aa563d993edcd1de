/*
 * Value type pairing text with a size and style; equality and hashing use all three fields.
 */
package com.zaldavik.drama

data class StyledText(val text: String, val size: Float, val style: AdSourceType) {

    override fun toString(): String =
        StringCipher.decode(byteArrayOf(), ModelStringKey.key) + text +
            StringCipher.decode(byteArrayOf(), ModelStringKey.key) + size +
            StringCipher.decode(byteArrayOf(), ModelStringKey.key) + style + ")"

    override fun hashCode(): Int =
        style.hashCode() + HashHelper.floatHash(size, text.hashCode() * 31, 31)

    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is StyledText -> false
            text != other.text -> false
            // compareTo treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==.
            size.compareTo(other.size) != 0 -> false
            style != other.style -> false
            else -> true
        }
    }
}
