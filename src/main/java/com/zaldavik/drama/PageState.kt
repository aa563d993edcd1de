/*
 * Holds a page's optional header, filter and item list as mutable fields and gives value equality
 * over all three, so states with equal parts compare equal and hash alike, with any null field
 * hashing as zero.
 */
package com.zaldavik.drama

class PageState {
    @JvmField var header: VideoInfo? = null
    @JvmField var filter: StringTriple? = null
    @JvmField var items: List<Any>? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PageState) return false

        if (header != other.header) return false
        if (filter != other.filter) return false
        if (items != other.items) return false

        return true
    }

    override fun hashCode(): Int {
        // The field hashes are combined with a multiplier of 31 in the same order that equals
        // compares them, so equal states always give equal hashes.
        var result = header?.hashCode() ?: 0
        result = 31 * result + (filter?.hashCode() ?: 0)
        result = 31 * result + (items?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        val cipherKey = PageStateStringKey.KEY
        return "${StringDecoder.decode(byteArrayOf(), cipherKey)}$header${StringDecoder.decode(byteArrayOf(), cipherKey)}$filter${StringDecoder.decode(byteArrayOf(), cipherKey)}$items)"
    }

}
