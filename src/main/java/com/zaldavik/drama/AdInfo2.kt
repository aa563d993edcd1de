/*
 * Holds an eight-field record for an ad entry, with equality, hashing and a text form based on its
 * values. equals and hashCode walk the same eight fields in the same order, so instances that
 * compare equal always hash alike. toString appends the fields in that order too, each after a
 * label decoded with the shared key in AdKeyTable.
 */
package com.zaldavik.drama

class AdInfo2(
    @JvmField
    val amount: Double,
    @JvmField
    val code: String,
    val count: Int,
    val label: String,
    val unit: String,
    val rate: Double,
    val note: String,
    val title: String
) {
    init {
        val key = AdKeyTable.key

        val byteArrayC0 = byteArrayOf()
        val decoded1 = StringDecoder.xorDecode(byteArrayC0, key)

        val byteArrayC1 = byteArrayOf()
        val decoded2 = StringDecoder.xorDecode(byteArrayC1, key)

        val byteArrayC2 = byteArrayOf()
        val decoded3 = StringDecoder.xorDecode(byteArrayC2, key)

        val byteArrayC3 = byteArrayOf()
        val decoded4 = StringDecoder.xorDecode(byteArrayC3, key)

        val byteArrayC4 = byteArrayOf()
        val decoded5 = StringDecoder.xorDecode(byteArrayC4, key)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdInfo2) return false

        // Doubles are compared with compareTo rather than ==, so NaN equals NaN and 0.0 differs
        // from -0.0. This matches how Double.hashCode treats those values.
        if (amount.compareTo(other.amount) != 0) return false
        if (code != other.code) return false
        if (count != other.count) return false
        if (label != other.label) return false
        if (unit != other.unit) return false
        if (rate.compareTo(other.rate) != 0) return false
        if (note != other.note) return false
        if (title != other.title) return false

        return true
    }

    override fun hashCode(): Int {
        // Each step multiplies the running result by 31 and adds the next field's hash, in
        // declaration order. count contributes its own Int value, and any overflow wraps silently
        // under Kotlin Int arithmetic.
        var result = amount.hashCode()
        result = 31 * result + code.hashCode()
        result = 31 * result + count
        result = 31 * result + label.hashCode()
        result = 31 * result + unit.hashCode()
        result = 31 * result + rate.hashCode()
        result = 31 * result + note.hashCode()
        result = 31 * result + title.hashCode()
        return result
    }

    override fun toString(): String {
        // Output is built as label, value, label, value and so on across all eight fields, and it
        // closes with ')' after title.
        val sb = StringBuilder()

        val key = AdKeyTable.key

        val byteArray0 = byteArrayOf()
        val decoded0 = StringDecoder.xorDecode(byteArray0, key)
        sb.append(decoded0)
        sb.append(amount)

        val byteArray1 = byteArrayOf()
        val decoded1 = StringDecoder.xorDecode(byteArray1, key)
        sb.append(decoded1)
        sb.append(code)

        val byteArray2 = byteArrayOf()
        val decoded2 = StringDecoder.xorDecode(byteArray2, key)
        sb.append(decoded2)
        sb.append(count)

        val byteArray3 = byteArrayOf()
        val decoded3 = StringDecoder.xorDecode(byteArray3, key)
        sb.append(decoded3)
        sb.append(label)

        val byteArray4 = byteArrayOf()
        val decoded4 = StringDecoder.xorDecode(byteArray4, key)
        sb.append(decoded4)
        sb.append(unit)

        val byteArray5 = byteArrayOf()
        val decoded5 = StringDecoder.xorDecode(byteArray5, key)
        sb.append(decoded5)
        sb.append(rate)

        val byteArray6 = byteArrayOf()
        val decoded6 = StringDecoder.xorDecode(byteArray6, key)
        sb.append(decoded6)
        sb.append(note)

        val byteArray7 = byteArrayOf()
        val decoded7 = StringDecoder.xorDecode(byteArray7, key)
        sb.append(decoded7)
        sb.append(title)

        sb.append(')')
        return sb.toString()
    }
}
