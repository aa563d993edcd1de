// Stand-in for DivKit (com.yandex.div, not served here): reads a value of type V from D (JSON).
package com.yandex.div.serialization

import org.json.JSONException

interface Deserializer<D, V> {
    @Throws(JSONException::class)
    fun deserialize(context: ParsingContext, data: D): V
}
