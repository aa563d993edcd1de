/*
 * Holds one content entry: its category, optional title and cover URL, episode count, and optional
 * badge and action objects; equality and copying come from the data class.
 */
package com.zaldavik.drama

data class ContentItem(
    val category: IndexedEntry,
    val title: String?,
    val coverUrl: String?,
    val episodeCount: Int,
    val badge: DramaPlayerFragment5?,
    val action: ShortPlayDetailFragment2?
) {

    /**
     * Joins each field after a label string decoded with the shared key, then closes with a
     * parenthesis.
     */
    override fun toString(): String {
        val key = StringKeys.key
        return StringDecoder.decode(byteArrayOf(), key) + category +
            StringDecoder.decode(byteArrayOf(), key) + title +
            StringDecoder.decode(byteArrayOf(), key) + coverUrl +
            StringDecoder.decode(byteArrayOf(), key) + episodeCount +
            StringDecoder.decode(byteArrayOf(), key) + badge +
            StringDecoder.decode(byteArrayOf(), key) + action + ")"
    }
}
