/*
 * Pairs a label with a ValueKind. equals and hashCode compare both fields, and toString puts the
 * label and kind after text from StringCodec.decode.
 */
package com.zaldavik.drama

class TaggedValue3(
    val label: String,
    val kind: ValueKind
) : LabeledValue() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TaggedValue3) return false
        if (label != other.label) return false
        if (kind != other.kind) return false
        return true
    }

    override fun hashCode(): Int {
        // For example, label hash h and kind hash k give 31h + k.
        var result = label.hashCode()
        result = 31 * result + kind.hashCode()
        return result
    }

    override fun toString(): String {
        return StringCodec.decode(byteArrayOf(), LabelKeys.KEY) + label +
                StringCodec.decode(byteArrayOf(), LabelKeys.KEY) + kind + ")"
    }
}
