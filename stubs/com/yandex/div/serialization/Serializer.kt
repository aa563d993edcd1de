// Stand-in for DivKit (com.yandex.div, not served here): writes a value of type V as D (JSON).
package com.yandex.div.serialization

interface Serializer<D, V> {
    fun serialize(context: ParsingContext, value: V): D
}
