/*
 * A value class holds seven collections: one map of lists, three string sets and three
 * string-to-int maps. Equality, hashing and the text form all cover the same seven fields in
 * declaration order.
 */
package com.zaldavik.drama

class SessionConfig2(
    @JvmField val extras: Map<String, List<*>>,
    @JvmField val metadata: Set<String>,
    @JvmField val options: Set<String>,
    @JvmField val tags: Set<String>,
    @JvmField val flags: Map<String, Int>,
    @JvmField val labels: Map<String, Int>,
    @JvmField val features: Map<String, Int>
) {
    init {
        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
    }

    /**
     * Each field is compared with the collection's own equals, so sets and maps match by content,
     * whatever their instance or iteration order.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SessionConfig2) return false

        if (extras != other.extras) return false
        if (metadata != other.metadata) return false
        if (options != other.options) return false
        if (tags != other.tags) return false
        if (flags != other.flags) return false
        if (labels != other.labels) return false
        if (features != other.features) return false

        return true
    }

    /**
     * Starting from extras, each hash is folded as (hash + acc) * 31. For example, hashes 1 and 2
     * for extras and metadata give 31, then (2 + 31) * 31 = 1023. flags and labels go through
     * HashHelper.combine with 31, and features is added last without a multiply. Keep this in line
     * with equals.
     */
    override fun hashCode(): Int {
        var result = extras.hashCode() * 31
        result = (metadata.hashCode() + result) * 31
        result = (options.hashCode() + result) * 31
        result = (tags.hashCode() + result) * 31
        result = HashHelper.combine(flags, result, 31)
        result = HashHelper.combine(labels, result, 31)
        return features.hashCode() + result
    }

    /**
     * A decoded label is appended before each of the first six fields, and features plus ')' are
     * passed to TextHelper.appendClosing, which returns the final string.
     */
    override fun toString(): String {
        val builder = StringBuilder()
        val key = ByteKeys.key
        return TextHelper.appendClosing(
            builder.append(StringDecoder.xorDecode(byteArrayOf(), key)).append(extras)
                .append(StringDecoder.xorDecode(byteArrayOf(), key))
                .append(metadata).append(StringDecoder.xorDecode(byteArrayOf(), key))
                .append(options)
                .append(StringDecoder.xorDecode(byteArrayOf(), key)).append(tags)
                .append(StringDecoder.xorDecode(byteArrayOf(), key)).append(flags)
                .append(StringDecoder.xorDecode(byteArrayOf(), key)).append(labels)
                .append(StringDecoder.xorDecode(byteArrayOf(), key)),
            features,
            ')'
        )
    }
}
