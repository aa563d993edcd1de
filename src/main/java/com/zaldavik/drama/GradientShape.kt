package com.zaldavik.drama

import com.yandex.div.data.Hashable
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.expressions.Expression
import com.yandex.div.json.expressions.ExpressionResolver
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext
import org.json.JSONObject

/** The radius of a radial gradient: fixed ([CircleShape]) or relative to the box ([CenterProperty]); read and written by [OffsetJsonConverter2]. */
sealed class GradientShape(open val value: Any) : JSONSerializable, Hashable {
    override fun hash(): Int = this::class.hashCode() + ((value as? Hashable)?.hash() ?: value.hashCode())

    override fun writeToJSON(): JSONObject =
        builtInParserComponent.radiusParser.value.serialize(builtInParsingContext, this)

    fun isEquivalentTo(other: GradientShape?, resolver: ExpressionResolver, otherResolver: ExpressionResolver): Boolean {
        val mine = value
        val theirs = other?.value ?: return false
        return when (mine) {
            is Alignment2 -> mine.equalsResolved(theirs as? Alignment2, resolver, otherResolver)
            is CornerExpression -> theirs is CornerExpression &&
                mine.value.evaluate(resolver) == theirs.value.evaluate(otherResolver)
            else -> mine == theirs
        }
    }
}

/** A radius of fixed size. */
class CircleShape(override val value: Alignment2) : GradientShape(value)

/** A radius relative to the box (to its nearest or farthest corner or side). */
class CenterProperty(override val value: CornerExpression) : GradientShape(value)

/** The relative radius of a radial gradient: a [RadialGradientPosition]. */
class CornerExpression(@JvmField val value: Expression<*>) : JSONSerializable, Hashable {
    override fun hash(): Int = CornerExpression::class.hashCode() + value.hashCode()

    override fun writeToJSON(): JSONObject = RelativeValueSerializer.write(builtInParsingContext, this)
}
