/*
 * A value class for a key, a label and a list. Its toString joins decoded text pieces with the
 * fields and ends the list part with ')'. equals and hashCode use all three fields.
 */
package com.zaldavik.drama

class NamedItems(val key: String, val label: String, val items: List<*>) {
    override fun toString(): String {
        return HashUtil.appendItems(
            StringBuilder().append(
                StringDecoder.xorDecode(
                    byteArrayOf(),
                    ByteKeys.key
                )
            ).append(this.key)
                .append(
                    StringDecoder.xorDecode(
                        byteArrayOf(),
                        ByteKeys.key
                    )
                ).append(this.label).append(
                    StringDecoder.xorDecode(
                        byteArrayOf(),
                        ByteKeys.key
                    )
                ),
            this.items,
            ')'
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        // The lists are compared with their own equals, so both the elements and their order must
        // match.
        return other is NamedItems &&
                this.key == other.key &&
                this.label == other.label &&
                this.items == other.items
    }

    override fun hashCode(): Int {
        // The key's hash is multiplied by 31, HashUtil.mixHash then folds in the label, and
        // finally the list's hash is added.
        var result = key.hashCode() * 31

        result = HashUtil.mixHash(label, result, 31)

        result = items.hashCode() + result
        return result
    }
}
