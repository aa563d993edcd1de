/*
 * Holds a list of child specs with a boolean expression and a TriggerType expression, and meets
 * the Div library's JSON and hashing contracts. hash() sums the class hash, each child's hash and
 * the two expressions' hash codes, then caches the total in cachedHash. equalsResolved compares
 * two instances by evaluating each side's expressions against that side's own resolver.
 * writeToJSON hands the object to ConditionalItemJsonParser.
 */
package com.zaldavik.drama

import com.yandex.div.data.Hashable
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.expressions.Expression
import com.yandex.div.json.expressions.ExpressionResolver
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext

import org.json.JSONObject

class ConditionalItem(
    @JvmField
    val items: List<ChildSpec>,
    @JvmField
    val flag: Expression<Boolean>,
    @JvmField
    val value: Expression<TriggerType>,
) : JSONSerializable, Hashable {
    @JvmField
    var cachedHash: Int? = null

    /**
     * Because the parts are added, the total does not depend on item order, so the same children
     * in another order give the same hash.
     */
    override fun hash(): Int {
        val cached = cachedHash
        if (cached != null) {
            return cached
        }
        var result = ConditionalItem::class.hashCode()
        for (item in items) {
            result += item.hash()
        }
        result += flag.hashCode()
        result += value.hashCode()
        cachedHash = result
        return result
    }

    override fun writeToJSON(): JSONObject {
        return (builtInParserComponent
            .Z5z2Z
            .value as ConditionalItemJsonParser)
            .serialize(builtInParsingContext, this)
    }

    fun equalsResolved(other: ConditionalItem?, resolver: ExpressionResolver, otherResolver: ExpressionResolver): Boolean {
        if (other == null || items.size != other.items.size) {
            return false
        }

        // Children are matched by index, so the same children in a different order compare unequal
        // even though hash() treats them alike.
        for ((index, item) in items.withIndex()) {
            if (!item.isEquivalentTo(other.items[index], resolver, otherResolver)) {
                return false
            }
        }

        return flag.evaluate(resolver) == other.flag.evaluate(otherResolver) && value.evaluate(resolver) == other.value.evaluate(otherResolver)
    }

    companion object {
        init {
            Expression.constant(TriggerType.ON_CONDITION)
        }
    }
}
