/*
 * A labeled group of items with a boolean condition that can be written as JSON. hash() sums the
 * hashes of its parts once and keeps the result. isEqualTo compares two groups by evaluating their
 * expressions, each group under its own resolver.
 */
package com.zaldavik.drama

import com.yandex.div.data.Hashable
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.expressions.Expression
import com.yandex.div.json.expressions.ExpressionResolver
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext

import org.json.JSONObject

class ItemGroup(
    val condition: Expression<Boolean>,
    val label: String,
    val items: List<ExpressionModel>
) : JSONSerializable, Hashable {
    /**
     * Null means not yet computed. It is never reset, so later calls return the first result.
     */
    private var cachedHash: Int? = null

    override fun hash(): Int {
        cachedHash?.let { return it }
        // Uses the hashCode of the condition Expression itself, not its evaluated value. Int
        // addition wraps on overflow.
        var sum = ItemGroup::class.hashCode() + condition.hashCode() + label.hashCode()
        for (item in items) sum += item.hash()
        cachedHash = sum
        return sum
    }

    override fun writeToJSON(): JSONObject {
        return builtInParserComponent.zZZ5.value.serialize(builtInParsingContext, this)
    }

    fun isEqualTo(other: ItemGroup?, resolver: ExpressionResolver, otherResolver: ExpressionResolver): Boolean {
        if (other == null) return false
        // Compares evaluated values, so different expressions that yield the same Boolean count as
        // equal.
        if (this.condition.evaluate(resolver) != other.condition.evaluate(otherResolver)) return false
        if (this.label != other.label) return false
        if (this.items.size != other.items.size) return false
        for ((index, item) in this.items.withIndex()) {
            // The sizes already match, so the index is in range; a null entry in the other list
            // makes the groups unequal.
            val other = other.items[index] ?: return false
            if (!item.source.isEquivalentTo(other.source, resolver, otherResolver)) return false
            // firstExpression is optional, and two nulls compare as equal.
            if (item.firstExpression?.evaluate(resolver) != other.firstExpression?.evaluate(otherResolver)) return false
            if (item.secondExpression.evaluate(resolver) != other.secondExpression.evaluate(otherResolver)) return false
        }
        return true
    }
}
