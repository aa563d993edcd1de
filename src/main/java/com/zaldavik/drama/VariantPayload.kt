package com.zaldavik.drama

import com.yandex.div.data.Hashable
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.expressions.Expression
import com.yandex.div.json.expressions.ExpressionList
import com.yandex.div.json.expressions.ExpressionResolver
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext
import org.json.JSONObject

/** A linear gradient (type "gradient"): its angle in degrees and its colours; read and written by [GradientParser]. */
class VariantPayload(
    @JvmField val angle: Expression<Long>,
    @JvmField val colors: ExpressionList<Int>?,
) : JSONSerializable, Hashable {
    private var cachedHash: Int? = null

    override fun hash(): Int = cachedHash
        ?: (VariantPayload::class.hashCode() + angle.hashCode() + (colors?.hashCode() ?: 0)).also { cachedHash = it }

    override fun writeToJSON(): JSONObject = builtInParserComponent.gradientParser.value.serialize(builtInParsingContext, this)

    fun isEquivalentTo(other: VariantPayload?, resolver: ExpressionResolver, otherResolver: ExpressionResolver): Boolean {
        if (other == null || angle.evaluate(resolver) != other.angle.evaluate(otherResolver)) return false
        return colors?.evaluate(resolver) == other.colors?.evaluate(otherResolver)
    }

    companion object {
        @JvmField val ANGLE_DEFAULT_VALUE: Expression<Long> = Expression.constant(0L)
    }
}
