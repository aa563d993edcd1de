/*
 * A BaseAction that carries an optional string, with equality and hash taken from that string
 * alone.
 */
package com.zaldavik.drama

class TextValue(val value: String?) : BaseAction() {

    override fun toString(): String {
        // The value is appended after a decoded prefix and closed with ')' by
        // BuilderUtil.appendWithSuffix.
        return BuilderUtil.appendWithSuffix(
            StringBuilder().append(
                StringDecoder.xorDecode(
                    byteArrayOf(),
                    ByteKeyHolder4.bytes
                )
            ),
            this.value,
            ')'
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        return other is TextValue &&
                this.value == other.value
    }

    override fun hashCode(): Int {
        // A null value hashes to 0, matching equals, under which two null values are equal.
        var result = value?.hashCode() ?: 0
        return result
    }
}
