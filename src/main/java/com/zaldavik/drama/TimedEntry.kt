/*
 * An event record holding a name, a DramaSummary payload, flags and the creation time in
 * milliseconds. flags defaults to 1 when payload.hasTagline is true, and to 0 otherwise.
 */
package com.zaldavik.drama

data class TimedEntry(
    val name: String,
    @JvmField
    val payload: DramaSummary,
    val flags: Int = if (payload.hasTagline) 1 else 0
) : BaseEvent() {


    /**
     * Set at construction, so copy() gets a fresh time, and two entries made in different
     * milliseconds never compare equal.
     */
    val timestampMillis: Long = System.currentTimeMillis()

    init {
        StringDecoder.decode(ByteArray(0), ByteKeys.key)
        StringDecoder.decode(ByteArray(0), ByteKeys.key)
    }

    override fun equals(other: Any?): Boolean {
        return this === other || other is TimedEntry && name == other.name && payload == other.payload && timestampMillis == other.timestampMillis && flags == other.flags
    }

    override fun hashCode(): Int {
        // Combines the same four fields that equals compares, with multiplier 31, in the order
        // name, payload, time, flags.
        return (((name.hashCode() * 31 + payload.hashCode()) * 31 + timestampMillis.hashCode()) * 31) + flags.hashCode()
    }

    override fun toString(): String {
        return "${StringDecoder.decode(ByteArray(0), ByteKeys.key)}$name${StringDecoder.decode(ByteArray(0), ByteKeys.key)}$payload${StringDecoder.decode(ByteArray(0), ByteKeys.key)}$timestampMillis${StringDecoder.decode(ByteArray(0), ByteKeys.key)}$flags)"
    }
}
