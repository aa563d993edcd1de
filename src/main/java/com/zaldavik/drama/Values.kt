package com.zaldavik.drama

import com.yandex.div.json.expressions.Expression

import com.yandex.div.data.Hashable
import com.yandex.div.internal.parser.JsonPropertyParser
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.expressions.ExpressionResolver
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext
import org.json.JSONObject

/** How often an animation repeats: a fixed count ([NumberValue]) or without end ([DivValueNumber]). */
sealed class Values : JSONSerializable, Hashable {
    private var cachedHash: Int? = null

    override fun hash(): Int = cachedHash ?: (this::class.hashCode() + when (this) {
        is NumberValue -> value.hash()
        is DivValueNumber -> value.hash()
    }).also { cachedHash = it }

    override fun writeToJSON(): JSONObject =
        builtInParserComponent.repeatSerializer.value.serialize(builtInParsingContext, this)

    fun isEquivalent(other: Values?, resolver: ExpressionResolver, otherResolver: ExpressionResolver): Boolean = when (this) {
        is NumberValue -> other is NumberValue &&
            value.expression.evaluate(resolver) == other.value.expression.evaluate(otherResolver)
        is DivValueNumber -> other is DivValueNumber
    }
}

class NumberValue(@JvmField val value: ExpressionHolder3) : Values() {
    /** A number given as its expression (a count, or a pivot's percentage). */
    constructor(expression: Expression<*>) : this(ExpressionHolder3(expression))
}

class DivValueNumber(@JvmField val value: ValueNumberSpec) : Values()

/** A repeat without end; it has no properties of its own. */
class ValueNumberSpec : JSONSerializable, Hashable {
    override fun hash(): Int = ValueNumberSpec::class.hashCode()

    override fun writeToJSON(): JSONObject {
        val json = JSONObject()
        JsonPropertyParser.write(builtInParsingContext, json, "type", "infinity")
        return json
    }
}
