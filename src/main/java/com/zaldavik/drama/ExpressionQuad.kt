/*
 * Holds four optional DivKit expressions, gives them a cached content hash, serializes through the
 * built-in parser component, and compares two instances by the Long values each one resolves to
 * under its own resolver.
 */
package com.zaldavik.drama

import com.yandex.div.data.Hashable
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.expressions.Expression
import com.yandex.div.json.expressions.ExpressionResolver
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext
import org.json.JSONObject

class ExpressionQuad(
    @JvmField val first: Expression<*>?,
    @JvmField val second: Expression<*>?,
    @JvmField val third: Expression<*>?,
    @JvmField val fourth: Expression<*>?
) : JSONSerializable, Hashable {

    @JvmField
    var hashCache: Int? = null

    /**
     * Sums the hashes of the class and of the non-null expressions, then caches the total so later
     * calls skip the work until hashCache is set back to null; because addition ignores order,
     * swapping two fields gives the same hash.
     */
    override fun hash(): Int {
        var result = hashCache
        if (result != null) return result
        result = ExpressionQuad::class.hashCode()
        result += first?.hashCode() ?: 0
        result += second?.hashCode() ?: 0
        result += third?.hashCode() ?: 0
        result += fourth?.hashCode() ?: 0
        hashCache = result
        return result
    }

    override fun writeToJSON(): JSONObject {
        return (builtInParserComponent.ZZ25Z.value as ExpressionQuadJsonParser).serialize(builtInParsingContext, this)
    }

    /**
     * Compares first through fourth in order and stops at the first pair that differs; a null
     * expression on both sides counts as equal, and each non-null one is expected to evaluate to a
     * Long.
     */
    fun isEqualTo(
        other: ExpressionQuad?,
        thisResolver: ExpressionResolver,
        otherResolver: ExpressionResolver
    ): Boolean {
        if (other == null) {
            return false
        }
        val thisFirst = first?.evaluate(thisResolver) as Long?
        val otherFirst = other.first?.evaluate(otherResolver) as Long?
        if (thisFirst == otherFirst) {
            val thisSecond = second?.evaluate(thisResolver) as Long?
            val otherSecond = other.second?.evaluate(otherResolver) as Long?
            if (thisSecond == otherSecond) {
                val thisThird = third?.evaluate(thisResolver) as Long?
                val otherThird = other.third?.evaluate(otherResolver) as Long?
                if (thisThird == otherThird) {
                    val thisFourth = fourth?.evaluate(thisResolver) as Long?
                    val otherFourth = other.fourth?.evaluate(otherResolver) as Long?
                    return thisFourth == otherFourth
                }
            }
        }
        // Reached when first, second or third differ.
        return false
    }
}
