/*
 * Holds a size as a unit expression and a value expression, with the unit set to DP when none is
 * given. It caches its hash, writes JSON through the built-in parser component, and compares
 * resolved values.
 */
package com.zaldavik.drama

import com.yandex.div.data.Hashable
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.expressions.Expression
import com.yandex.div.json.expressions.ExpressionResolver
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext
import org.json.JSONObject

class Alignment2(
    val unit: Expression<DimensionUnit>,
    val value: Expression<Long>
) : JSONSerializable, Hashable {

    constructor(value: Expression<Long>) : this(defaultUnit, value)

    /**
     * Null until the first hash() call stores the sum, which later calls return directly.
     */
    var cachedHash: Int? = null

    override fun hash(): Int {
        cachedHash?.let { return it }

        // class hash + unit.hashCode() + value.hashCode()
        var h = 0
        // The three hash codes are added together, so an Int overflow just wraps around.
        h += Alignment2::class.hashCode()
        h += unit.hashCode()
        h += value.hashCode()

        cachedHash = h
        return h
    }

    override fun writeToJSON(): JSONObject {
        return builtInParserComponent.zz522.value.serialize(builtInParsingContext, this)
    }

    /**
     * Each side is evaluated with its own resolver, so two different expressions match when they
     * resolve to the same unit and value. A null other is never equal.
     */
    fun equalsResolved(other: Alignment2?, resolver: ExpressionResolver, otherResolver: ExpressionResolver): Boolean {
        if(other == null) return false
        return unit.evaluate(resolver) == other.unit.evaluate(otherResolver) && value.evaluate(resolver) == other.value.evaluate(otherResolver)
    }

    companion object {
        val defaultUnit: Expression<DimensionUnit> = Expression.constant(DimensionUnit.DP)

        /** The unit a size takes where none is given. */
        val DEFAULT: Expression<DimensionUnit> = defaultUnit
    }
}
