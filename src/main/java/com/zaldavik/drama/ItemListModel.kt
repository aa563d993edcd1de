/*
 * Describes a titled list of hashable items with a visibility flag, keyed by an id that it reports
 * as its value. It serializes through the parser component's ItemListModelSerializer. hash()
 * computes its sum once and caches it in cachedHash.
 */
package com.zaldavik.drama

import com.yandex.div.data.Hashable
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext
import org.json.JSONObject

class ItemListModel(
    @JvmField val title: Expression<*>,
    @JvmField val visible: Expression<Boolean>,
    @JvmField val items: List<Hashable>,
    @JvmField val id: String,
) : JSONSerializable, Hashable, ValueProvider2 {

    @JvmField
    var cachedHash: Int? = null

    override fun getValue(): String = id

    override fun hash(): Int = cachedHash ?: run {
        var result = ItemListModel::class.hashCode()
        result += title.hashCode()
        result += visible.hashCode()
        // Summing makes the hash independent of item order, and an empty list adds 0. For example,
        // items hashing 3 and 5 add 8 in either order.
        result += items.sumOf { it.hash() }
        result += id.hashCode()
        cachedHash = result
        result
    }

    override fun writeToJSON(): JSONObject {
        return (builtInParserComponent.z5z5.value as ItemListModelSerializer)
            .serialize(builtInParsingContext, this)
    }

    private companion object {
        init {
            Expression.constant(false)
        }
    }
}
