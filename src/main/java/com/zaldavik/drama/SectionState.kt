package com.zaldavik.drama

class SectionState(
    val items: List<SectionItem> = emptyList(),
    val tags: List<Models.Category> = ArrayList()
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SectionState) return false
        if (items != other.items) return false
        if (tags != other.tags) return false
        return true
    }

    override fun hashCode(): Int = items.hashCode() * 31 + tags.hashCode()

    override fun toString(): String {
        val builder = StringBuilder()
        return StringBuilders.appendWithSuffix(
            builder.append(StringCipher.decode(byteArrayOf(), CipherKeyTable.KEY)).append(items)
                .append(StringCipher.decode(byteArrayOf(), CipherKeyTable.KEY)),
            tags, ')'
        )
    }
}
