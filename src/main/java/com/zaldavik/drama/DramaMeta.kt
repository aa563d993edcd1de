package com.zaldavik.drama

class DramaMeta(
    val title: String,
    val author: String,
    val category: String,
    val durationMillis: Long
) {

    init {
        StringDecoder.decodeString(byteArrayOf(), MetaStringKeys.KEY)
        StringDecoder.decodeString(byteArrayOf(), MetaStringKeys.KEY)
        StringDecoder.decodeString(byteArrayOf(), MetaStringKeys.KEY)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DramaMeta) return false

        if (title != other.title) return false
        if (author != other.author) return false
        if (category != other.category) return false
        if (durationMillis != other.durationMillis) return false

        return true
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + author.hashCode()
        result = 31 * result + category.hashCode()
        result = 31 * result + durationMillis.hashCode()
        return result
    }

    override fun toString(): String {
        return LongAppendHelper.finishWith(
            StringBuilder()
                .append(StringDecoder.decodeString(byteArrayOf(), MetaStringKeys.KEY)).append(title)
                .append(StringDecoder.decodeString(byteArrayOf(), MetaStringKeys.KEY)).append(author)
                .append(StringDecoder.decodeString(byteArrayOf(), MetaStringKeys.KEY)).append(category)
                .append(StringDecoder.decodeString(byteArrayOf(), MetaStringKeys.KEY)),
            durationMillis,
            ')'
        )
    }
}
