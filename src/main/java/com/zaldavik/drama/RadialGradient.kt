package com.zaldavik.drama

import com.yandex.div.data.Hashable
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.expressions.ExpressionList
import com.yandex.div.json.expressions.ExpressionResolver
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext
import org.json.JSONObject

/** A radial gradient (type "radial_gradient"): its centre, colours and radius; read and written by [RadialGradientParser]. */
class RadialGradient(
    @JvmField val centerX: PositionValue,
    @JvmField val centerY: PositionValue,
    @JvmField val colors: ExpressionList<Int>?,
    @JvmField val radius: GradientShape,
) : JSONSerializable, Hashable {
    private var cachedHash: Int? = null

    override fun hash(): Int = cachedHash ?: (RadialGradient::class.hashCode() + centerX.hash() + centerY.hash() +
        (colors?.hashCode() ?: 0) + radius.hash()).also { cachedHash = it }

    override fun writeToJSON(): JSONObject =
        builtInParserComponent.radialGradientParser.value.serialize(builtInParsingContext, this)

    fun isEquivalentTo(other: RadialGradient?, resolver: ExpressionResolver, otherResolver: ExpressionResolver): Boolean =
        other != null && centerX.hash() == other.centerX.hash() && centerY.hash() == other.centerY.hash() &&
            colors?.evaluate(resolver) == other.colors?.evaluate(otherResolver) &&
            radius.isEquivalentTo(other.radius, resolver, otherResolver)
}
