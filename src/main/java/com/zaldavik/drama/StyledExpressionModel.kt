/*
 * Holds optional and required expressions plus a role, serialises itself through a parser from the
 * built-in parser component, and offers a cached hash and a check that two models resolve to equal
 * values. hash computes its sum once and keeps it in cachedHash. matchesResolved compares field by
 * field and stops at the first difference.
 */
package com.zaldavik.drama

import com.yandex.div.data.Hashable
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.expressions.Expression
import com.yandex.div.json.expressions.ExpressionResolver
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext
import org.json.JSONObject

class StyledExpressionModel(
    @JvmField val styleExpression: Expression<String>?,
    @JvmField val subtitleExpression: Expression<String>?,
    @JvmField val enabledExpression: Expression<Boolean>?,
    @JvmField val colorExpression: Expression<ExpressionMode>,
    @JvmField val visibleExpression: Expression<Boolean>,
    @JvmField val titleExpression: Expression<String>?,
    @JvmField val style: ComponentRole,
) : JSONSerializable, Hashable {

    @JvmField
    var cachedHash: Int? = null

    override fun hash(): Int {
        var i = cachedHash
        if (i == null) {
            // Adds the class hash, each expression's hash (0 when null) and the role's hash, with
            // Int overflow wrapping. It is a plain sum, so swapping styleExpression and
            // subtitleExpression gives the same hash.
            val i2 = (((((((StyledExpressionModel::class.hashCode() + (if (styleExpression != null) styleExpression.hashCode() else 0)) + (if (subtitleExpression != null) subtitleExpression.hashCode() else 0)) + (if (enabledExpression != null) enabledExpression.hashCode() else 0)) + colorExpression.hashCode()) + visibleExpression.hashCode()) + (if (titleExpression != null) titleExpression.hashCode() else 0)) + style.hashCode())
            cachedHash = i2
            i = i2
        }
        return i
    }

    override fun writeToJSON(): JSONObject {
        return (builtInParserComponent.zz5z2.value as StyledExpressionModelParser).serialize(builtInParsingContext, this)
    }

    /**
     * Evaluates this model's expressions with nextResolver and the other model's with
     * prevResolver. It returns true only when every pair matches. A null currentResolution gives
     * false, and a field null on both sides counts as equal.
     */
    fun matchesResolved(
        currentResolution: StyledExpressionModel?,
        nextResolver: ExpressionResolver,
        prevResolver: ExpressionResolver
    ): Boolean {
        if (currentResolution == null) {
            return false
        }
        val expression = styleExpression
        val valueOrNull = expression?.evaluate(nextResolver)
        val valueOrNull2 = currentResolution.styleExpression?.evaluate(prevResolver)
        if (valueOrNull != valueOrNull2) {
            return false
        }
        val expression2 = subtitleExpression
        val valueOrNull3 = expression2?.evaluate(nextResolver)
        val valueOrNull4 = currentResolution.subtitleExpression?.evaluate(prevResolver)
        if (valueOrNull3 != valueOrNull4) {
            return false
        }
        val expression3 = enabledExpression
        val valueOrNull5 = expression3?.evaluate(nextResolver)
        val valueOrNull6 = currentResolution.enabledExpression?.evaluate(prevResolver)
        // Color results are compared by reference (!==) and not by equals, and style is compared
        // the same way at the end; enabled and visible use equals.
        if (valueOrNull5 != valueOrNull6 ||
            colorExpression.evaluate(nextResolver) !== currentResolution.colorExpression.evaluate(prevResolver) ||
            visibleExpression.evaluate(nextResolver) != currentResolution.visibleExpression.evaluate(prevResolver)
        ) {
            return false
        }
        val expression4 = titleExpression
        val valueOrNull7 = expression4?.evaluate(nextResolver)
        val valueOrNull8 = currentResolution.titleExpression?.evaluate(prevResolver)
        return valueOrNull7 == valueOrNull8 && style === currentResolution.style
    }

    companion object {
        init {
            // Evaluated only for their side effects; the results are discarded.
            Expression.constant(ExpressionMode.DEFAULT)
            Expression.constant(false)
            ComponentRole.Companion
        }
    }
}
