/*
 * Holds two lists of drama summaries, items and queue, both empty by default, and compares and
 * hashes them by content and order.
 */
package com.zaldavik.drama

class SectionState(
    val items: List<DramaSummary> = emptyList(),
    val queue: List<DramaSummary> = ArrayList()
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SectionState) return false
        if (items != other.items) return false
        if (queue != other.queue) return false
        return true
    }

    /**
     * Combines both list hashes as items times 31 plus queue, matching equals, which also uses
     * both lists.
     */
    override fun hashCode(): Int = items.hashCode() * 31 + queue.hashCode()

    override fun toString(): String {
        val builder = StringBuilder()
        // The builder, already holding the prefix, items and separator, goes to
        // HashUtil.appendAndBuild together with queue and the closing ')'.
        return HashUtil.appendAndBuild(
            builder.append(StringCipher.decode(byteArrayOf(), CipherKeyTable.KEY)).append(items)
                .append(StringCipher.decode(byteArrayOf(), CipherKeyTable.KEY)),
            queue, ')'
        )
    }
}
