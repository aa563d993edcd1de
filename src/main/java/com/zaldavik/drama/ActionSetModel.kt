/*
 * Holds an action set's duration, optional start and end child specs, name, optional repeat count
 * and tag. It serializes itself to JSON through a writer from the built-in parser component, and
 * computes a content hash once and then reuses it.
 */
package com.zaldavik.drama

import com.yandex.div.data.Hashable
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext
import org.json.JSONObject

class ActionSetModel(
    val duration: Expression<Long>,
    val startActions: List<ChildSpec>?,
    val name: String,
    val endActions: List<ChildSpec>?,
    val repeatCount: Expression<Long>?,
    val tag: String?
) : JSONSerializable, Hashable {
    /**
     * Set by the first hash() call; later calls return it without recomputing.
     */
    var cachedHash: Int? = null

    override fun writeToJSON(): JSONObject {
        return builtInParserComponent.z22zz.value.serialize(builtInParsingContext, this)
    }

    override fun hash(): Int {
        cachedHash?.let { return it }
        // Adds the class hash, each field's hash and each child spec's hash. An absent optional
        // field or list adds 0, so a null list and an empty list give the same sum.
        var result = ActionSetModel::class.hashCode() + duration.hashCode()
        result += startActions?.sumOf { it.hash() } ?: 0
        result += name.hashCode()
        result += endActions?.sumOf { it.hash() } ?: 0
        result += repeatCount?.hashCode() ?: 0
        result += tag?.hashCode() ?: 0
        cachedHash = result
        return result
    }

    /**
     * Runs once when the class is initialized; it builds a constant expression and keeps no
     * reference to it.
     */
    companion object {
        init {
            Expression.constant(0L)
        }
    }
}
