/*
 * Represents edge spacing as seven expressions: four required Long values, two optional Long
 * values and a DimensionUnit. The values stay unresolved until a caller supplies an
 * ExpressionResolver. hash() and the JSON output work on the expressions themselves, while
 * isEquivalentTo compares what they evaluate to, so two instances can be equivalent yet hash
 * differently.
 */
package com.zaldavik.drama

import com.yandex.div.data.Hashable
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.expressions.Expression
import com.yandex.div.json.expressions.ExpressionResolver
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext

import kotlin.jvm.internal.Reflection

import org.json.JSONObject

class MarginsData : JSONSerializable, Hashable {
    @JvmField
    val alphaValue: Expression<DimensionUnit>
    @JvmField
    val bottomValue: Expression<Long>
    @JvmField
    val endValue: Expression<Long>
    /**
     * Caches hash(). It is null until the first call and never cleared, which holds because every
     * field is a val.
     */
    var _hash: Int? = null
    @JvmField
    val primaryValue: Expression<Long>
    @JvmField
    val secondaryValue: Expression<Long>?
    @JvmField
    val startValue: Expression<Long>
    @JvmField
    val topValue: Expression<Long>?

    override fun hash(): Int {
        this._hash?.let { return it }
        // Each part is added, so the result uses wrapping Int arithmetic and ignores field order,
        // and absent optional values add 0.
        var hash = Reflection.getOrCreateKotlinClass(MarginsData::class.java).hashCode() +
                this.primaryValue.hashCode()
        val secondaryState = this.secondaryValue
        hash += secondaryState?.hashCode() ?: 0
        hash += this.startValue.hashCode()
        hash += this.endValue.hashCode()
        hash += this.topValue?.hashCode() ?: 0
        hash += this.bottomValue.hashCode()
        hash += this.alphaValue.hashCode()
        this._hash = hash
        return hash
    }

    /**
     * Passes its four expressions positionally as the primary, start, end and bottom values,
     * leaves secondary and top null, and uses defaultPadding as the unit.
     */
    constructor(
        start: Expression<Long>,
        end: Expression<Long>,
        top: Expression<Long>,
        bottom: Expression<Long>
    ) : this(
        start,
        null,
        end,
        top,
        null,
        bottom,
        defaultPadding
    )


    constructor(
        primaryValue: Expression<Long>,
        secondaryValue: Expression<Long>?,
        startValue: Expression<Long>,
        endValue: Expression<Long>,
        topValue: Expression<Long>?,
        bottomValue: Expression<Long>,
        alphaValue: Expression<DimensionUnit>
    ) {
        this.primaryValue = primaryValue
        this.secondaryValue = secondaryValue
        this.startValue = startValue
        this.endValue = endValue
        this.topValue = topValue
        this.bottomValue = bottomValue
        this.alphaValue = alphaValue
    }

    companion object {
        init {
            Expression.constant(0L)
            Expression.constant(0L)
            Expression.constant(0L)
            Expression.constant(0L)
        }

        /**
         * DP unit given to instances built with the four-expression constructor.
         */
        val defaultPadding: Expression<DimensionUnit> =
            Expression.constant(DimensionUnit.DP)
    }

    override fun writeToJSON(): JSONObject {
        return EdgeInsetsJsonConverter.writeEdgeInsets(
            builtInParsingContext,
            this
        )
    }

    fun isEquivalentTo(
        other: MarginsData?,
        resolver: ExpressionResolver,
        otherResolver: ExpressionResolver
    ): Boolean {
        // A null argument always yields false.
        if (other == null) {
            return false
        }

        // Each side is evaluated with its own resolver, and the && chain stops at the first
        // mismatch, so later expressions are not evaluated. Two absent optional values compare
        // equal, while absent against present compares unequal.
        return this.primaryValue.evaluate(resolver) == other.primaryValue.evaluate(otherResolver) &&
                this.secondaryValue?.evaluate(resolver) == other.secondaryValue?.evaluate(otherResolver) &&
                this.startValue.evaluate(resolver) == other.startValue.evaluate(otherResolver) &&
                this.endValue.evaluate(resolver) == other.endValue.evaluate(otherResolver) &&
                this.topValue?.evaluate(resolver) == other.topValue?.evaluate(otherResolver) &&
                this.bottomValue.evaluate(resolver) == other.bottomValue.evaluate(otherResolver) &&
                this.alphaValue.evaluate(resolver) == other.alphaValue.evaluate(otherResolver)
    }

}
