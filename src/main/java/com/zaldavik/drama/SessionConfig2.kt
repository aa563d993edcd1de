package com.zaldavik.drama

class SessionConfig2(
    @JvmField val attributes: Map<*, *>,
    @JvmField val tags: Set<*>,
    @JvmField val flags: Set<*>,
    @JvmField val labels: Set<*>,
    @JvmField val options: Map<*, *>,
    @JvmField val extras: Map<*, *>,
    @JvmField val metadata: Map<*, *>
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

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SessionConfig2) return false

        if (attributes != other.attributes) return false
        if (tags != other.tags) return false
        if (flags != other.flags) return false
        if (labels != other.labels) return false
        if (options != other.options) return false
        if (extras != other.extras) return false
        if (metadata != other.metadata) return false

        return true
    }

    override fun hashCode(): Int {
        var result = attributes.hashCode() * 31
        result = (tags.hashCode() + result) * 31
        result = (flags.hashCode() + result) * 31
        result = (labels.hashCode() + result) * 31
        result = HashHelper.combine(options, result, 31)
        result = HashHelper.combine(extras, result, 31)
        return metadata.hashCode() + result
    }

    override fun toString(): String {
        val builder = StringBuilder()
        val key = ByteKeys.key
        return TextHelper.appendClosing(
            builder.append(StringDecoder.xorDecode(byteArrayOf(), key)).append(attributes)
                .append(StringDecoder.xorDecode(byteArrayOf(), key))
                .append(tags).append(StringDecoder.xorDecode(byteArrayOf(), key))
                .append(flags)
                .append(StringDecoder.xorDecode(byteArrayOf(), key)).append(labels)
                .append(StringDecoder.xorDecode(byteArrayOf(), key)).append(options)
                .append(StringDecoder.xorDecode(byteArrayOf(), key)).append(extras)
                .append(StringDecoder.xorDecode(byteArrayOf(), key)),
            metadata,
            ')'
        )
    }
}
