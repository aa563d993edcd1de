/*
 * Key of four mutable fields with field-by-field equality, a hash built up from all four fields,
 * and a string form that joins decoded separators with each field.
 */
package com.zaldavik.drama

class ItemKey {
    var timestamp: Long = 0
    var title: String? = null
    var subtitle: String? = null
    var category: String? = null

    /**
     * All four fields must match. Since they are mutable, changing one after the key is stored in
     * a hashed collection changes its equality and hash.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ItemKey) return false

        if (timestamp != other.timestamp) return false
        if (title != other.title) return false
        if (subtitle != other.subtitle) return false
        if (category != other.category) return false

        return true
    }

    override fun hashCode(): Int {
        // The timestamp's hash times 31 is the seed, and title and subtitle are then folded in
        // through HashUtil.mixHash with 31.
        var hashCode = java.lang.Long.hashCode(timestamp) * 31
        hashCode = HashUtil.mixHash(title, hashCode, 31)
        hashCode = HashUtil.mixHash(subtitle, hashCode, 31)
        // Category is added last without a multiplier, and a null category contributes 0 through
        // Kotlin's nullable hashCode.
        return category.hashCode() + hashCode
    }

    override fun toString(): String {
        val key = ItemKeyStringKey.KEY
        return HashUtil.appendAndBuild(
            StringBuilder()
                .append(StringDecoder.decode(byteArrayOf(), key))
                .append(timestamp)
                .append(StringDecoder.decode(byteArrayOf(), key))
                .append(title)
                .append(StringDecoder.decode(byteArrayOf(), key))
                .append(subtitle)
                .append(StringDecoder.decode(byteArrayOf(), key)),
            category,
            ')'
        )
    }
}
