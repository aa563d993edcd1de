/*
 * Holds a border bundle, three boolean expressions and a transition. It supports a memoized hash,
 * JSON output and an equality check that evaluates expressions through resolvers. hash() sums the
 * parts' hashes once and caches the total. writeToJSON delegates to the BoolFlagsTemplateParser
 * held in builtInParserComponent. The companion supplies constant defaults for the three flags.
 */
package com.zaldavik.drama

import com.yandex.div.data.Hashable
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.expressions.Expression
import com.yandex.div.json.expressions.ExpressionResolver
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext

import org.json.JSONObject

class BoolFlagsTemplate(
    val border: ExpressionBundle2?,
    val enabled: Expression<Boolean>,
    val visible: Expression<Boolean>,
    val focusable: Expression<Boolean>,
    val transition: Drawable2
) : JSONSerializable, Hashable {
    /**
     * This is null until the first hash() call. After that, the stored value is returned without
     * being recomputed.
     */
    private var hashCache: Int? = null

    override fun hash(): Int {
        hashCache?.let {
            return it
        }
        // Because this is a plain sum, the order of the parts does not matter, and a null border
        // adds 0. The boolean expressions use hashCode, while border and transition use their own
        // hash().
        val hash = BoolFlagsTemplate::class.hashCode() +
            (border?.hash() ?: 0) +
            enabled.hashCode() +
            visible.hashCode() +
            focusable.hashCode() +
            transition.hash()
        hashCache = hash
        return hash
    }

    override fun writeToJSON(): JSONObject {
        return (builtInParserComponent.z22Z2.value as BoolFlagsTemplateParser)
            .serialize(builtInParsingContext, this)
    }

    // Compares both templates with each side's expressions evaluated by its own resolver
    fun equals(other: BoolFlagsTemplate?, resolver: ExpressionResolver, otherResolver: ExpressionResolver): Boolean {
        other ?: return false
        // A null border here matches only a null border on the other side; otherwise the border's
        // own comparison decides. The && chain stops at the first mismatch, so later expressions
        // are not evaluated.
        return (border?.equals(other.border, resolver, otherResolver) ?: (other.border == null)) &&
            enabled.evaluate(resolver) == other.enabled.evaluate(otherResolver) &&
            visible.evaluate(resolver) == other.visible.evaluate(otherResolver) &&
            focusable.evaluate(resolver) == other.focusable.evaluate(otherResolver) &&
            transition.equals(other.transition, resolver, otherResolver)
    }

    companion object {
		/**
		 * These are constant defaults: enabled and visible are false, and focusable is true.
		 */
		val ENABLED_DEFAULT_VALUE = Expression.constant(false)
		
		val VISIBLE_DEFAULT_VALUE = Expression.constant(false)
		
		val FOCUSABLE_DEFAULT_VALUE = Expression.constant(true)
    }
}
