/*
 * Event holding a series id, a DramaSummary, a playback position and optional quality and label,
 * stamped at creation with the wall-clock time. equals and hashCode cover all six values including
 * timestamp, so two records built from identical arguments in different milliseconds are unequal.
 */
package com.zaldavik.drama

class PlaybackRecord(
    val seriesId: String,
    @JvmField val episode: DramaSummary,
    val position: Long,
    val quality: String?,
    val label: String?
) : BaseEvent() {
    /**
     * Taken from the clock at construction rather than from an argument, so it cannot be passed
     * in.
     */
    val timestamp: Long = System.currentTimeMillis()

    init {
        val keyBytes = ByteKeys.key
        StringDecoder.xorDecode(byteArrayOf(), keyBytes)
        StringDecoder.xorDecode(byteArrayOf(), keyBytes)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PlaybackRecord) return false
        if (this.seriesId != other.seriesId) return false
        if (this.episode != other.episode) return false
        if (this.timestamp != other.timestamp) return false
        if (this.position != other.position) return false
        if (this.quality != other.quality) return false
        if (this.label != other.label) return false
        return true
    }

    /**
     * Combines the same fields equals compares with a 31 multiplier, so equal records hash
     * equally; a null quality or label adds 0.
     */
    override fun hashCode(): Int {
        var result = this.seriesId.hashCode()
        result = 31 * result + episode.hashCode()
        result = result * 31 + timestamp.hashCode()
        result = result * 31 + position.hashCode()
        result = result * 31 + (quality?.hashCode() ?: 0)
        result = result * 31 + (label?.hashCode() ?: 0)
        return result
    }

    /**
     * Appends seriesId, episode, timestamp, position and quality, each after its separator, then
     * BuilderFinisher.appendStringChar finishes with label and ')'.
     */
    override fun toString(): String {
        val builder = StringBuilder()
        val keyBytes = ByteKeys.key
        val prefix = StringDecoder.xorDecode(byteArrayOf(), keyBytes)
        return BuilderFinisher.appendStringChar(builder.append(prefix).append(this@PlaybackRecord.seriesId)
            .append(StringDecoder.xorDecode(byteArrayOf(), keyBytes)).append(this@PlaybackRecord.episode)
            .append(StringDecoder.xorDecode(byteArrayOf(), keyBytes)).append(this@PlaybackRecord.timestamp)
            .append(StringDecoder.xorDecode(byteArrayOf(), keyBytes)).append(this@PlaybackRecord.position)
            .append(StringDecoder.xorDecode(byteArrayOf(), keyBytes)).append(this@PlaybackRecord.quality)
            .append(StringDecoder.xorDecode(byteArrayOf(), keyBytes)), this@PlaybackRecord.label, ')')
    }
}
