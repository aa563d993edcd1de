/*
 * Base for expression-backed values, handling eight variants that each wrap one typed expression
 * holder. hash caches a per-variant hash, value unwraps the holder, writeToJSON delegates to the
 * built-in serializer, and the three-argument equals compares two values by evaluating their
 * expressions. A subclass outside the eight listed variants makes hash, value and equals throw
 * NoWhenBranchMatchedException.
 */
package com.zaldavik.drama

import com.yandex.div.data.Hashable
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.expressions.ExpressionResolver
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext
import kotlin.NoWhenBranchMatchedException
import org.json.JSONObject

abstract class ExpressionValue2 : JSONSerializable, Hashable {
    /**
     * Cached result of hash; null until the first call, after which hash returns it without
     * recomputing.
     */
    var _hash: Int? = null

    final override fun hash(): Int {
        val currentHash = _hash
        if (currentHash != null) {
            return currentHash
        }
        // The sum of the runtime class's hashCode and the wrapped holder's own hash, wrapping on
        // Int overflow; for example a class hash of 10 and a holder hash of 5 give 15, which is
        // stored in _hash.
        val result = this::class.hashCode() + when (this) {
            is StringValue -> this.value.hash()
            is LongValue -> this.value.hash()
            is DoubleValue -> this.value.hash()
            is IntegerValue -> this.value.hash()
            is BooleanValue2 -> this.value.hash()
            is ColorValueHolder -> this.source.hash()
            is ValueWrapper4 -> this.source.hash()
            is ContentTemplate2 -> this.content.hash()
            else -> throw NoWhenBranchMatchedException()
        }
        _hash = result
        return result
    }

    /**
     * Serialization goes through the shared built-in parser component and parsing context rather
     * than per-variant code.
     */
    final override fun writeToJSON(): JSONObject = builtInParserComponent.Z252z.value.serialize(builtInParsingContext, this)

    /**
     * Returns the wrapped holder itself, not an evaluated result; equals uses this to reach the
     * other side's holder.
     */
    fun value(): Any = when (this) {
        is StringValue -> this.value
        is LongValue -> this.value
        is DoubleValue -> this.value
        is IntegerValue -> this.value
        is BooleanValue2 -> this.value
        is ColorValueHolder -> this.source
        is ValueWrapper4 -> this.source
        is ContentTemplate2 -> this.content
        else -> throw NoWhenBranchMatchedException()
    }

    /**
     * Evaluates this value's expression with receiver and the other's with delegate, so the same
     * pair can compare unequal under different resolvers. A null other, or one whose holder is not
     * the matching type, gives false before anything is evaluated.
     */
    fun equals(other: ExpressionValue2?, receiver: ExpressionResolver, delegate: ExpressionResolver): Boolean {
        if (other == null) {
            return false
        }

        return when (this) {
            is StringValue -> {
                val expr1 = this.value
                val expr2 = other.value() as? StringExpression ?: return false
                expr1.expression.evaluate(receiver) == expr2.expression.evaluate(delegate)
            }
            is LongValue -> {
                val expr1 = this.value
                // Both results are cast to Number and narrowed to Long before comparing, so a
                // non-numeric result throws ClassCastException; the Double and Int branches below
                // follow the same pattern, e.g. 2.0 against 2.0 gives true.
                val other1 = other.value() as? LongExpression ?: return false
                (expr1.value.evaluate(receiver) as Number).toLong() == (other1.value.evaluate(delegate) as Number).toLong()
            }
            is DoubleValue -> {
                val expr1 = this.value
                val other1 = other.value() as? ExpressionValueA ?: return false
                (expr1.expression.evaluate(receiver) as Number).toDouble() == (other1.expression.evaluate(delegate) as Number).toDouble()
            }
            is IntegerValue -> {
                val expr1 = this.value
                val other1 = other.value() as? ExpressionHolder6 ?: return false
                (expr1.expression.evaluate(receiver) as Number).toInt() == (other1.expression.evaluate(delegate) as Number).toInt()
            }
            is BooleanValue2 -> {
                val expr1 = this.value
                val other1 = other.value() as? SingleExpression ?: return false
                (expr1.expression.evaluate(receiver) as Boolean) == (other1.expression.evaluate(delegate) as Boolean)
            }
            is ColorValueHolder -> {
                val expr1 = this.source
                val other1 = other.value() as? ColorExpression ?: return false
                expr1.expression.evaluate(receiver) == other1.expression.evaluate(delegate)
            }
            is ValueWrapper4 -> {
                val expr1 = this.source
                val other1 = other.value() as? ExpressionValue ?: return false
                expr1.expression.evaluate(receiver) == other1.expression.evaluate(delegate)
            }
            is ContentTemplate2 -> {
                val expr1 = this.content
                val other1 = other.value() as? ArrayValue ?: return false
                expr1.value.evaluate(receiver) == other1.value.evaluate(delegate)
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
