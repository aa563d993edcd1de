/*
 * Bundles a list of ints, an AdConfig8 and a per-AdType map of AdConfig4 lists into one value
 * object, with equals and hashCode covering all three fields. toString prints items and config,
 * then hands the map and a closing parenthesis to AppendHelper.finishWith.
 */
package com.zaldavik.drama

class DramaPageState(
    val items: List<Int>,
    val config: AdConfig8,
    val extras: Map<AdType, List<AdConfig4>>
) {
    /** GlobalEnv's names: the units ([map]) and one platform's units by format ([adPlatform]). */
    constructor(items: List<Int>, map: AdConfig8, adPlatform: Map<AdType, List<AdConfig4>>, unit: Unit = Unit) :
        this(items, map, adPlatform)

    init {
        StringDecoder.decodeString(byteArrayOf(), PageStringKeys.KEY)
        StringDecoder.decodeString(byteArrayOf(), PageStringKeys.KEY)
        StringDecoder.decodeString(byteArrayOf(), PageStringKeys.KEY)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DramaPageState) return false

        if (items != other.items) return false
        if (config != other.config) return false
        // Map equality follows Map.equals, so two maps with the same AdType keys and equal lists
        // match whatever their iteration order.
        if (extras != other.extras) return false

        return true
    }

    override fun hashCode(): Int {
        // Mixes the three hashes in the same order that equals compares the fields.
        var result = items.hashCode()
        result = 31 * result + config.hashCode()
        result = 31 * result + extras.hashCode()
        return result
    }

    override fun toString(): String {
        return AppendHelper.finishWith(
            StringBuilder()
                .append(StringDecoder.decodeString(byteArrayOf(), PageStringKeys.KEY)).append(items)
                .append(StringDecoder.decodeString(byteArrayOf(), PageStringKeys.KEY)).append(config)
                .append(StringDecoder.decodeString(byteArrayOf(), PageStringKeys.KEY)),
            extras,
            ')'
        )
    }
}
