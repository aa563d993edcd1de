/*
 * Wraps an Alignment2 as a div-serializable, hashable model. hash() computes the class hash plus
 * source.hash() once and caches the result. writeToJSON delegates to the serializer held by
 * builtInParserComponent.
 */
package com.zaldavik.drama

import com.yandex.div.data.Hashable
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext
import org.json.JSONObject

class HashableJsonModel(val source: Alignment2) : JSONSerializable, Hashable {

    private var cachedHash: Int? = null

    override fun hash(): Int {
        cachedHash?.let { return it }
        val hash = HashableJsonModel::class.hashCode() + source.hash()
        cachedHash = hash
        return hash
    }

    override fun writeToJSON(): JSONObject {
        // The cast throws ClassCastException if that component holds another type.
        val serializer = builtInParserComponent.Zzzz.value as ModelSerializer
        return serializer.write(builtInParsingContext, this)
    }

    private companion object {
        val DEF_ALIGN8 = Alignment2.DEFAULT
        private val DEF_GRAVITY4 = Expression.constant(15L)
    }
}
