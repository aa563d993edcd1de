/*
 * Gives a set of single-value wrapper subclasses a cached hash, JSON output through the shared
 * built-in serializer, and an equality check that resolves expressions. hash, unwrap and
 * isEquivalent each dispatch on the same nine subclasses and throw NoWhenBranchMatchedException
 * for any other subclass, so adding a subclass means extending all three. isEquivalent uses unwrap
 * on the other node to reach its value and then evaluates each side's expressions with that side's
 * own resolver.
 */
package com.zaldavik.drama

import com.yandex.div.data.Hashable
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.expressions.ExpressionResolver
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext
import org.json.JSONObject

abstract class FilterNode : JSONSerializable, Hashable {
    /**
     * Set on the first hash call and never cleared, so later changes to the wrapped value do not
     * change the hash.
     */
    var cachedHash: Int? = null

    /**
     * The hash is the subclass's class hash plus the wrapped value's hash, so two nodes of
     * different subclasses that wrap equal values still hash differently.
     */
    override fun hash(): Int = cachedHash ?: (this::class.hashCode() + when (this) {
        is IntegerFilter -> value.hash()
        is ImageSourceWrapper -> source.hash()
        is DoubleFilter -> value.hash()
        is BooleanFilter -> value.hash()
        is ContextHolder -> context.hash()
        is ChannelWrapper -> channel.hash()
        is ValueWrapper6 -> source.hash()
        is GradientFilter -> value.hash()
        is ListFilter -> value.hash()
        else -> throw NoWhenBranchMatchedException()
    }).also { cachedHash = it }

    override fun writeToJSON(): JSONObject {
        // Serialization is not written per subclass; it goes through the shared built-in parsing
        // context.
        return builtInParserComponent.Z2552.value.serializeValue(builtInParsingContext, this)
    }

    /**
     * Returns the wrapped object untyped; isEquivalent casts it back to the type expected for this
     * node's subclass.
     */
    fun unwrap(): Any = when (this) {
        is IntegerFilter -> value
        is ImageSourceWrapper -> source
        is DoubleFilter -> value
        is BooleanFilter -> value
        is ContextHolder -> context
        is ChannelWrapper -> channel
        is ValueWrapper6 -> source
        is GradientFilter -> value
        is ListFilter -> value
        else -> throw NoWhenBranchMatchedException()
    }

    // Compares the wrapped values, evaluating this side with fl and the other side with sl.
    fun isEquivalent(other: FilterNode?, fl: ExpressionResolver, sl: ExpressionResolver): Boolean {
        // A null other is never equivalent.
        other ?: return false
        return when (this) {
            is IntegerFilter -> {
                // If the other node wraps a different type, the safe cast yields null and the
                // result is false rather than an exception.
                val otherValue = other.unwrap() as? ExpressionPair4
                otherValue ?: return false
                value.label == otherValue.label
                    && value.valueExpression.evaluate(fl) ==
                    otherValue.valueExpression.evaluate(sl)
            }
            is ImageSourceWrapper -> {
                val otherValue = other.unwrap() as? ExpressionValueTemplate
                otherValue ?: return false
                source.name == otherValue.name
                    && source.value.evaluate(fl) ==
                    otherValue.value.evaluate(sl)
            }
            is DoubleFilter -> {
                val otherValue = other.unwrap() as? DoubleData
                otherValue ?: return false
                value.name == otherValue.name
                    && value.value.evaluate(fl) ==
                    otherValue.value.evaluate(sl)
            }
            is BooleanFilter -> {
                val otherValue = other.unwrap() as? ExpressionWithLabel
                otherValue ?: return false
                value.label == otherValue.label && value.expression.evaluate(fl) ==
                    otherValue.expression.evaluate(sl)
            }
            is ContextHolder -> {
                val otherValue = other.unwrap() as? UrlData
                otherValue ?: return false
                context.name == otherValue.name
                    && context.value.evaluate(fl) ==
                    otherValue.value.evaluate(sl)
            }
            is ChannelWrapper -> {
                val otherValue = other.unwrap() as? ColorData
                otherValue ?: return false
                channel.name == otherValue.name
                    && channel.value.evaluate(fl) ==
                    otherValue.value.evaluate(sl)
            }
            is ValueWrapper6 -> {
                val otherValue = other.unwrap() as? DataSource3
                otherValue ?: return false
                source.name == otherValue.name
                    && source.value.evaluate(fl) ==
                    otherValue.value.evaluate(sl)
            }
            is GradientFilter -> {
                val otherValue = other.unwrap() as? NamedExpression
                otherValue ?: return false
                value.name == otherValue.name && value.value.evaluate(fl) ==
                    otherValue.value.evaluate(sl)
            }
            is ListFilter -> {
                val otherValue = other.unwrap() as? ListData
                otherValue ?: return false
                // For lists, the getter, name and new-value variable name must match. If both
                // setter lists are null they count as equal; if only the other's is null, the
                // return inside let exits isEquivalent with false. valueType results are compared
                // with === identity.
                value.getter.evaluate(fl) == otherValue.getter.evaluate(sl)
                    && value.name == otherValue.name
                    && value.newValueVariableName == otherValue.newValueVariableName
                    && value.setters?.let { list1 ->
                        val list2 = otherValue.setters ?: return false
                        // A size mismatch fails before any element is checked; otherwise each pair
                        // of setters is compared in order with equalsResolved using the two
                        // resolvers.
                        list1.size == list2.size && list1.indices.all { item ->
                            list1[item].equalsResolved(list2[item], fl, sl)
                        }
                    } ?: (otherValue.setters == null)
                    && value.valueType.evaluate(fl) === otherValue.valueType.evaluate(sl)
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
