package com.zaldavik.drama

import com.yandex.div.data.Hashable
import com.yandex.div.internal.parser.ListValidator
import com.yandex.div.internal.parser.ValueValidator
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.expressions.Expression
import com.yandex.div.json.expressions.ExpressionList
import com.yandex.div.json.expressions.ExpressionResolver
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext
import org.json.JSONObject

/**
 * A linear gradient (type "gradient"): its angle in degrees and its colours, given as a list or as a map of colour
 * stops ([colorMap]); read and written by [GradientJsonParser] (through [GradientParser]).
 */
class VariantPayload(
    @JvmField val angle: Expression<Long>,
    @JvmField val colorMap: List<GradientStop>?,
    @JvmField val colors: ExpressionList<Int>?,
) : JSONSerializable, Hashable {
    constructor(angle: Expression<Long>, colors: ExpressionList<Int>?) : this(angle, null, colors)

    private var cachedHash: Int? = null

    override fun hash(): Int = cachedHash
        ?: (VariantPayload::class.hashCode() + angle.hashCode() + (colorMap?.sumOf { it.hash() } ?: 0) +
            (colors?.hashCode() ?: 0)).also { cachedHash = it }

    override fun writeToJSON(): JSONObject = builtInParserComponent.gradientParser.value.serialize(builtInParsingContext, this)

    fun isEquivalentTo(other: VariantPayload?, resolver: ExpressionResolver, otherResolver: ExpressionResolver): Boolean {
        if (other == null || angle.evaluate(resolver) != other.angle.evaluate(otherResolver)) return false
        if (colorMap?.size != other.colorMap?.size) return false
        colorMap?.forEachIndexed { i, stop ->
            val otherStop = other.colorMap!![i]
            if (stop.color.evaluate(resolver) != otherStop.color.evaluate(otherResolver) ||
                stop.position.evaluate(resolver) != otherStop.position.evaluate(otherResolver)) return false
        }
        return colors?.evaluate(resolver) == other.colors?.evaluate(otherResolver)
    }

    companion object {
        @JvmField val ANGLE_DEFAULT_VALUE: Expression<Long> = Expression.constant(0L)
    }
}

/** The checks and default of a linear gradient's properties: an angle in degrees of a circle, two colours at least. */
object GradientDefaults {
    @JvmField val ANGLE_VALIDATOR: ValueValidator<Long> = ValueValidator { it in 0..360 }
    @JvmField val ANGLE_DEFAULT_VALUE: Expression<Long> = VariantPayload.ANGLE_DEFAULT_VALUE
    @JvmField val COLOR_MAP_VALIDATOR: ListValidator<GradientStop> = ListValidator { it.size >= 2 }
    @JvmField val COLORS_VALIDATOR: ListValidator<Int> = GradientParser.COLORS_VALIDATOR
}
