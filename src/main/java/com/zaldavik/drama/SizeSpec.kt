package com.zaldavik.drama

import com.yandex.div.data.Hashable
import com.yandex.div.internal.parser.JsonExpressionParser
import com.yandex.div.internal.parser.JsonPropertyParser
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.builtInParsingContext
import org.json.JSONObject

/** The width or height of an element: wrapping its content ([DefaultInsets]) or filling its parent ([DefaultTransition]). */
sealed class SizeSpec : JSONSerializable, Hashable {
    private var cachedHash: Int? = null

    override fun hash(): Int = cachedHash ?: (this::class.hashCode() + when (this) {
        is DefaultInsets -> value.hash()
        is DefaultTransition -> value.hash()
    }).also { cachedHash = it }

    override fun writeToJSON(): JSONObject = when (this) {
        is DefaultInsets -> value.writeToJSON().put("type", "wrap_content")
        is DefaultTransition -> value.writeToJSON().put("type", "match_parent")
    }
}

class DefaultInsets(@JvmField val value: JsonSerializableValue) : SizeSpec()

class DefaultTransition(@JvmField val value: TransitionParams) : SizeSpec()

/** Filling the parent: optional bounds and a weight among siblings. */
class TransitionParams(
    @JvmField val maxSize: Alignment2?,
    @JvmField val minSize: Alignment2?,
    @JvmField val weight: Expression<Double>?,
) : JSONSerializable, Hashable {
    private var cachedHash: Int? = null

    override fun hash(): Int = cachedHash ?: (TransitionParams::class.hashCode() + (maxSize?.hash() ?: 0) +
        (minSize?.hash() ?: 0) + (weight?.hashCode() ?: 0)).also { cachedHash = it }

    override fun writeToJSON(): JSONObject {
        val context = builtInParsingContext
        val json = JSONObject()
        JsonPropertyParser.write(context, json, "max_size", maxSize?.writeToJSON())
        JsonPropertyParser.write(context, json, "min_size", minSize?.writeToJSON())
        JsonExpressionParser.writeExpression(context, json, "weight", weight)
        return json
    }
}
