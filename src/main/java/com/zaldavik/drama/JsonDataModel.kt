/*
 * An immutable record of an id, title, page count, width and height that prints itself as labelled
 * text and, through JsonObjectFactory, builds an updated copy from a JSONObject.
 */
package com.zaldavik.drama

import org.json.JSONObject

public data class JsonDataModel(
    val id: Int = 0,
    val title: String = "",
    val pages: Int = 0,
    val width: Int = 0,
    val height: Int = 0
) : JsonObjectFactory {

    override fun toString(): String {
        // Each field is preceded by a label string returned by ByteKeys.get, and the text ends
        // with ')'.
        return StringBuilder()
            .append(ByteKeys.get(byteArrayOf(), CipherKey.BYTES)).append(id)
            .append(ByteKeys.get(byteArrayOf(), CipherKey.BYTES)).append(title)
            .append(ByteKeys.get(byteArrayOf(), CipherKey.BYTES)).append(pages)
            .append(ByteKeys.get(byteArrayOf(), CipherKey.BYTES)).append(width)
            .append(ByteKeys.get(byteArrayOf(), CipherKey.BYTES)).append(height)
            .append(')')
            .toString()
    }

    override fun create(json: JSONObject?): JsonObjectFactory? {
        // A null object returns this same instance rather than a default-filled copy.
        return if (json == null) {
            this
        } else {
            // Every field falls back to this instance's current value when its key is absent, so
            // an object carrying only the pages entry, say 12, yields a copy with pages 12 and
            // everything else unchanged.
            JsonDataModel(
                id = json.optInt(ByteKeys.get(byteArrayOf(), CipherKey.BYTES), this.id),
                title = json.optString(ByteKeys.get(byteArrayOf(), CipherKey.BYTES), this.title),
                pages = json.optInt(ByteKeys.get(byteArrayOf(), CipherKey.BYTES), this.pages),
                width = json.optInt(ByteKeys.get(byteArrayOf(), CipherKey.BYTES), this.width),
                height = json.optInt(ByteKeys.get(byteArrayOf(), CipherKey.BYTES), this.height)
            )
        }
    }
}
