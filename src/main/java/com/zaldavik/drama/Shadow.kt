/*
 * A shadow made of blur radius, color and offset that writes itself through the built-in shadow
 * writer and memoizes its hash.
 */
package com.zaldavik.drama

import com.yandex.div.data.Hashable
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext

import org.json.JSONObject

class Shadow(
    val blurRadius: Alignment2,
    val color: Expression<Int>,
    val offset: Alignment2
): JSONSerializable, Hashable {
    /**
     * Cache for hash(); all fields are vals, so the value is computed once.
     */
    var _hash: Int? = null
    override fun writeToJSON(): JSONObject {
        return builtInParserComponent.shadowWriter.value.write(builtInParsingContext, this)
    }

    override fun hash(): Int {
        _hash?.let { return it }
        // Adds the class hash to each part's hash, and because addition commutes, swapping
        // blurRadius and offset gives the same result.
        val result = Shadow::class.hashCode() + blurRadius.hash() + color.hashCode() + offset.hash()
        _hash = result
        return result
    }

    companion object {
        private val BLUR_RADIUS_DEFAULT_VALUE = Expression.constant(12L)
        val OFFSET_DEFAULT_VALUE = Expression.constant(12L)
    }
}
