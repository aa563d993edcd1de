/*
 * Holds a size and a collapsible mode that Gson reads from the keys size and collapsible, and
 * normalize returns a checked copy of them.
 */
package com.zaldavik.drama

import com.google.gson.annotations.SerializedName

data class CollapsibleSize(
    @SerializedName("size") val width: Int? = null,
    @SerializedName("collapsible") val collapsible: String? = null,
) {
    /**
     * The field labels come from StringDecoder.xorDecode with ByteKeyHolder.KEY.
     */
    override fun toString(): String {
        return buildString {
            append(StringDecoder.xorDecode(byteArrayOf(), ByteKeyHolder.KEY))
            append(width)
            append(StringDecoder.xorDecode(byteArrayOf(), ByteKeyHolder.KEY))
            append(collapsible)
            append(')')
        }
    }

    companion object {
        val FIRST_VALUE = StringDecoder.xorDecode(byteArrayOf(), ByteKeyHolder.KEY)
        val SECOND_VALUE = StringDecoder.xorDecode(byteArrayOf(), ByteKeyHolder.KEY)

        @JvmStatic
        fun normalize(sizePolicy: CollapsibleSize): CollapsibleSize {
            // Widths of zero or below become null, so -5 gives null and 12 stays 12.
            val normalizedWidth = sizePolicy.width?.takeIf { it > 0 }
            // Trimming and lowercasing run before the match, and any value equal to neither
            // constant becomes null.
            val normalizedCollapsible = sizePolicy.collapsible?.trim()?.lowercase()?.takeIf {
                it == FIRST_VALUE || it == SECOND_VALUE
            }
            return CollapsibleSize(normalizedWidth, normalizedCollapsible)
        }
    }
}
