/*
 * Value object for a page-load event with a name, an optional ratio and an enabled flag. Equality,
 * hashing and the text form are written out by hand.
 */
package com.zaldavik.drama

class PageLoadEvent(val name: String, val ratio: Float?, val enabled: Boolean) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is PageLoadEvent) {
            return false
        }
        if (name != other.name) {
            return false
        }
        // compared as objects, not as IEEE floats
        if (ratio as Any? != other.ratio as Any?) {
            return false
        }
        return enabled == other.enabled
    }

    override fun hashCode(): Int {
        val result = name.hashCode() * 31
        // The fields are folded with the multiplier 31, and a null ratio adds 0. For example, name
        // hash 1, a null ratio and enabled true give (31 + 0) * 31 + 1231 = 2192.
        val withRatio = (result + (ratio?.hashCode() ?: 0)) * 31
        return enabled.hashCode() + withRatio
    }

    override fun toString(): String {
        val builder = StringBuilder()
        val key = PageLoadEventStrings.KEY
        // the labels are stored encoded
        return ToStringHelper.appendBooleanAndClose(
            builder.append(StringCipher.decode(byteArrayOf(), key)).append(name)
                .append(StringCipher.decode(byteArrayOf(), key)).append(ratio)
                .append(StringCipher.decode(byteArrayOf(), key)),
            enabled,
            ')'
        )
    }
}
