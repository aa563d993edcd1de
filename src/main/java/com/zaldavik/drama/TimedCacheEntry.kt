/*
 * Cache entry event pairing a key with a DramaSummary, its source and a ttl. It also records its
 * creation time, and toString, equals and hashCode all include that time.
 */
package com.zaldavik.drama

class TimedCacheEntry(
    val key: String,
    val value: DramaSummary,
    val source: CacheSource,
    val ttl: Long
) : BaseEvent() {
    /**
     * Read once from the wall clock at construction and never updated.
     */
    val createdAt = System.currentTimeMillis()

    override fun toString(): String {
        val cipherKey = EntryStringKey.KEY
        return "${StringCodec.decode(byteArrayOf(), cipherKey)}$key" +
            "${StringCodec.decode(byteArrayOf(), cipherKey)}$value" +
            "${StringCodec.decode(byteArrayOf(), cipherKey)}$createdAt" +
            "${StringCodec.decode(byteArrayOf(), cipherKey)}$source" +
            "${StringCodec.decode(byteArrayOf(), cipherKey)}$ttl)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TimedCacheEntry) return false
        if (key != other.key) return false
        if (value != other.value) return false
        // Because creation time is compared, two entries built from identical arguments one
        // millisecond apart are unequal.
        if (createdAt != other.createdAt) return false
        if (source != other.source) return false
        if (ttl != other.ttl) return false
        return true
    }

    override fun hashCode(): Int {
        // The 31-based fold covers all five fields, createdAt included, so it stays consistent
        // with equals.
        var result = key.hashCode()
        result = 31 * result + value.hashCode()
        result = 31 * result + createdAt.hashCode()
        result = 31 * result + source.hashCode()
        result = 31 * result + ttl.hashCode()
        return result
    }
}
