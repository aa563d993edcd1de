/*
 * Holds one keyed metadata entry with its source and a timestamp, and compares by value over all
 * four fields. toString joins labelled fields and then passes the timestamp and a closing
 * parenthesis to LongAppendHelper.finishWith.
 */
package com.zaldavik.drama

class DramaMeta(
    val key: String,
    @JvmField val value: String,
    val source: String,
    val timestamp: Long
) {

    init {
        StringDecoder.decodeString(byteArrayOf(), MetaStringKeys.KEY)
        StringDecoder.decodeString(byteArrayOf(), MetaStringKeys.KEY)
        StringDecoder.decodeString(byteArrayOf(), MetaStringKeys.KEY)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DramaMeta) return false

        if (key != other.key) return false
        if (value != other.value) return false
        if (source != other.source) return false
        if (timestamp != other.timestamp) return false

        return true
    }

    /**
     * Fields combine in declaration order as ((key·31 + value)·31 + source)·31 + timestamp hash,
     * wrapping on Int overflow. The Long timestamp hashes as its two 32-bit halves XORed, so 5L
     * hashes to 5.
     */
    override fun hashCode(): Int {
        var result = key.hashCode()
        result = 31 * result + value.hashCode()
        result = 31 * result + source.hashCode()
        result = 31 * result + timestamp.hashCode()
        return result
    }

    override fun toString(): String {
        return LongAppendHelper.finishWith(
            StringBuilder()
                .append(StringDecoder.decodeString(byteArrayOf(), MetaStringKeys.KEY)).append(key)
                .append(StringDecoder.decodeString(byteArrayOf(), MetaStringKeys.KEY)).append(value)
                .append(StringDecoder.decodeString(byteArrayOf(), MetaStringKeys.KEY)).append(source)
                .append(StringDecoder.decodeString(byteArrayOf(), MetaStringKeys.KEY)),
            timestamp,
            ')'
        )
    }
}
