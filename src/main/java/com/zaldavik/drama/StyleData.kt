/*
 * Holds style properties as expressions. It provides a memoized hash, JSON output through the
 * built-in parser component, and an equality check that resolves each side with its own resolver.
 */
package com.zaldavik.drama

import com.yandex.div.data.Hashable
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.expressions.Expression
import com.yandex.div.json.expressions.ExpressionResolver
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext
import org.json.JSONObject

class StyleData(
    val duration: Expression<Long>?,
    val inner: ExpressionQuad?,
    val enabled: Expression<Boolean>,
    val border: ExpressionHashable2?,
    val shadow: StrokeStyle?
) : JSONSerializable, Hashable {

    /**
     * Filled by the first hash() call and returned unchanged on every later call.
     */
    var cachedHash: Int? = null

    override fun hash(): Int {
        cachedHash?.let { return it }

        // The hash is the class hash plus each property's hash, with 0 for a null property. For
        // example, with only enabled set it is the class hash plus enabled.hashCode().
        var result = this::class.hashCode()
        result += duration?.hashCode() ?: 0
        result += inner?.hash() ?: 0
        result += enabled.hashCode()
        result += border?.hash() ?: 0
        result += shadow?.hash() ?: 0

        return result.also { cachedHash = it }
    }

    override fun writeToJSON(): JSONObject =
        builtInParserComponent.zZ252.value.write(
            builtInParsingContext,
            this
        )

    companion object {
        val enabledDefaultValue: Expression<Boolean> = Expression.constant(false)
    }

    /**
     * This compares resolved values, so two different expressions that evaluate to the same value
     * count as equal. A null nested property matches only another null.
     */
    fun equalsResolved(other: StyleData?, resolver: ExpressionResolver, otherResolver: ExpressionResolver): Boolean {
        if (other == null) return false
        if (duration?.evaluate(resolver) != other.duration?.evaluate(otherResolver)) return false
        if (!(inner?.isEqualTo(other.inner, resolver, otherResolver) ?: (other.inner == null))) return false
        if (enabled.evaluate(resolver) != other.enabled.evaluate(otherResolver)) return false
        if (!(border?.isEquivalentTo(other.border, resolver, otherResolver) ?: (other.border == null))) return false
        if (!(shadow?.isEquivalentTo(other.shadow, resolver, otherResolver) ?: (other.shadow == null))) return false

        return true
    }
}
