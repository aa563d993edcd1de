/*
 * A LoadResult that carries any value, possibly null, together with a boolean flag, and is
 * compared by value on both fields.
 */
package com.zaldavik.drama

class TaggedValue2(
    @JvmField val value: Any?,
    @JvmField val flagged: Boolean
) : LoadResult() {

    /** A page of a freshly made list (lets `TaggedValue2(ArrayList(), false)` infer its element type). */
    constructor(value: ArrayList<Any?>, flagged: Boolean) : this(value as Any?, flagged)

    /**
     * Two instances are equal only when value and flagged both match; two null values count as
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TaggedValue2) return false

        if (value != other.value) return false
        if (flagged != other.flagged) return false

        return true
    }

    /**
     * A null value hashes as 0 before the flag is mixed in; for example, a null value with flagged
     * true gives 31*0 + true.hashCode() = 1231.
     */
    override fun hashCode(): Int {
        var result = value?.hashCode() ?: 0
        result = 31 * result + flagged.hashCode()
        return result
    }

    override fun toString(): String {
        return BuilderFinisher.appendBooleanChar(
            StringBuilder()
                .append(StringDecoder.decode(byteArrayOf(), StringKeys.KEY))
                .append(value)
                .append(StringDecoder.decode(byteArrayOf(), StringKeys.KEY)),
            flagged,
            ')'
        )
    }

}
