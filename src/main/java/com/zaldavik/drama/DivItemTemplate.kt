/*
 * Holds one item's fields as expressions and nested specs, and gives it a cached structural hash,
 * JSON serialization and an equivalence check. hash adds up the hashes of every part.
 * isEquivalentTo evaluates each expression under two resolvers, compares nested specs recursively
 * and returns false at the first mismatch.
 */
package com.zaldavik.drama

import com.yandex.div.data.Hashable
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.expressions.Expression
import com.yandex.div.json.expressions.ExpressionResolver
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext
import org.json.JSONObject

class DivItemTemplate(
    val startAction: DivEdgeSpec?,
    val endAction: DivEdgeSpec?,
    val labelExpression: Expression<String>?,
    val enabledExpression: Expression<Boolean>,
    val layoutParams: BaseTemplate3,
    val durationExpression: Expression<Long>,
    val logId: String,
    val valueVariant: CachedHashable,
    val extraInfo: Point2?,
    val rawExpression: Expression<*>,
    val itemList: List<ChildSpec>?
) : JSONSerializable, Hashable {
    
    /**
     * Holds the result of hash(); it stays null until the first call, and later calls return it
     * without recomputing.
     */
    var _hashCode: Int? = null
    
    override fun hash(): Int {
        val cached = _hashCode
        if (cached != null) return cached
        
        // The sum starts from the class hash and wraps on Int overflow. Each null optional part
        // adds 0. Expressions contribute hashCode() and nested specs contribute hash().
        var result = this::class.hashCode()
        result += startAction?.hash() ?: 0
        result += endAction?.hash() ?: 0
        result += labelExpression?.hashCode() ?: 0
        result += enabledExpression.hashCode()
        result += layoutParams.hash()
        result += durationExpression.hashCode()
        result += logId.hashCode()
        result += valueVariant.hash()
        result += extraInfo?.hash() ?: 0
        result += rawExpression.hashCode()
        // A null itemList adds 0, the same as an empty one, so the two hash alike.
        result += itemList?.sumOf { it.hash() } ?: 0
        
        _hashCode = result
        return result
    }
    
    override fun writeToJSON(): JSONObject {
        // Serialization goes through the zZzz member of builtInParserComponent with
        // builtInParsingContext.
        return builtInParserComponent.zZzz.value.serialize(builtInParsingContext, this)
    }
    
    fun isEquivalentTo(
        other: DivItemTemplate?,
        resolver: ExpressionResolver,
        otherResolver: ExpressionResolver
    ): Boolean {
        if (other == null) return false
        // When startAction is null, the elvis yields true only if the other's startAction is also
        // null; otherwise the nested check decides.
        if (!(startAction?.isEquivalentTo(other.startAction, resolver, otherResolver) ?: (other.startAction == null))) return false
        if (!(endAction?.isEquivalentTo(other.endAction, resolver, otherResolver) ?: (other.endAction == null))) return false
        // Two null labels compare equal here, because both sides evaluate to null.
        if (labelExpression?.evaluate(resolver) != other.labelExpression?.evaluate(otherResolver)) return false
        if (enabledExpression.evaluate(resolver) != other.enabledExpression.evaluate(otherResolver)) return false
        if (!layoutParams.isEquivalentTo(other.layoutParams, resolver, otherResolver)) return false
        if (durationExpression.evaluate(resolver) != other.durationExpression.evaluate(otherResolver)) return false
        if (logId != other.logId) return false
        // Variants match when the other variant carries the value type this variant expects
        val otherVariantValue: Any? = when (val otherVariant = other.valueVariant) {
            is DivValueString -> otherVariant.value
            is ModalTooltipMode -> otherVariant.value
            else -> null
        }
        // Only the type of the other's value is checked, and the values themselves are never
        // compared; any variant other than these two types makes the items non-equivalent.
        if (!when (valueVariant) {
                is DivValueString -> otherVariantValue is DivStringValue
                is ModalTooltipMode -> otherVariantValue is DivNumberSpec
                else -> false
            }) return false
        if (!(extraInfo?.isEquivalentTo(other.extraInfo, resolver, otherResolver) ?: (other.extraInfo == null))) return false
        if (rawExpression.evaluate(resolver) != other.rawExpression.evaluate(otherResolver)) return false
        val otherItemList = other.itemList
        // A null list here matches only a null list; an empty list does not count as null.
        if (itemList == null) return otherItemList == null
        if (otherItemList == null || itemList.size != otherItemList.size) return false
        // Items are paired by index, which is valid because the sizes were already checked as
        // equal.
        return itemList.withIndex().all { (index, itemViewChildren) ->
            itemViewChildren.isEquivalentTo(otherItemList[index], resolver, otherResolver)
        }
    }
    
    companion object {
        private val DURATION_DEFAULT_VALUE = Expression.constant(5000L)
        private val ENABLED_DEFAULT_VALUE = Expression.constant(true)
    }
}
