package com.zaldavik.drama

import com.yandex.div.data.Hashable
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.builtInParsingContext
import org.json.JSONObject

/** A solid background: one colour. Read and written by [SolidColorSerializer]. */
class Payload(@JvmField val color: Expression<Int>) : JSONSerializable, Hashable {
    private var cachedHash: Int? = null

    override fun hash(): Int = cachedHash ?: (Payload::class.hashCode() + color.hashCode()).also { cachedHash = it }

    override fun writeToJSON(): JSONObject = SolidColorSerializer.toJson(builtInParsingContext, this)
}
