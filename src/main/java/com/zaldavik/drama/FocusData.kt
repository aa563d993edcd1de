/*
 * Holds optional child lists and style parts. hash() sums the parts' hashes once and caches the
 * sum, and writeToJSON hands the instance to a serializer from the built-in parser component.
 * isEquivalentTo compares the two instances field by field, resolving this instance's expressions
 * with one resolver and the other's with a second, so values are compared after evaluation.
 */
package com.zaldavik.drama

import com.yandex.div.data.Hashable
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.expressions.ExpressionResolver
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext

import org.json.JSONObject

class FocusData(
    val `data`: List<DivVariant>?,
    val start: StyleData?,
    val wrappedProps: StyleSpec?,
    val first: List<ChildSpec>?,
    val second: List<ChildSpec>?
) : JSONSerializable, Hashable {
    private var _hash: Int? = null

    override fun hash(): Int {
        val it = _hash
        if (it != null) {
            return it
        } else {
            // The result is the class hash plus each part's hash, and a null part or list adds 0.
            // Because the hashes are summed, order does not matter, so a first list [a, b] and one
            // of [b, a] give the same hash.
            var hash = FocusData::class.hashCode()
            if (`data` != null) {
                for (item in `data`) {
                    hash += item.hash()
                }
            }
            hash += start?.hash() ?: 0
            hash += wrappedProps?.hash() ?: 0
            if (first != null) {
                for (item in first) {
                    hash += item.hash()
                }
            }
            if (second != null) {
                for (item in second) {
                    hash += item.hash()
                }
            }
            _hash = hash
            return hash
        }
    }

    override fun writeToJSON(): JSONObject {
        return (builtInParserComponent.zZZzz.value as FocusDataSerializer)
            .write(builtInParsingContext, this)
    }

    fun isEquivalentTo(
        un1: FocusData?,
        resolver: ExpressionResolver,
        otherResolver: ExpressionResolver
    ): Boolean {
        if (un1 == null) return false

        val thisData = `data`
        val otherData = un1.`data`
        // Both lists null counts as equal. The result is false if only one is null, if the sizes
        // differ, or if any pair at the same index is not equivalent.
        if (thisData != null) {
            if (otherData == null
                || thisData.size != otherData.size
                || !thisData.withIndex().all { it.value.isEquivalent(otherData[it.index], resolver, otherResolver) }
            ) return false
        } else if (otherData != null) return false
        // If start is null, the other start must also be null; otherwise start decides, using both
        // resolvers. A false result here falls through to the final return false.
        if (start?.equalsResolved(un1.start, resolver, otherResolver) ?: (un1.start == null)) {
            val thisProps = wrappedProps
            val otherProps = un1.wrappedProps
            if (thisProps != null) {
                // Each of the five style expressions is evaluated with its own instance's resolver
                // and compared by value, so different expressions with equal results still match.
                if (otherProps == null
                    || thisProps.first?.evaluate(resolver) != otherProps.first?.evaluate(otherResolver)
                    || thisProps.second?.evaluate(resolver) != otherProps.second?.evaluate(otherResolver)
                    || thisProps.third?.evaluate(resolver) != otherProps.third?.evaluate(otherResolver)
                    || thisProps.fourth?.evaluate(resolver) != otherProps.fourth?.evaluate(otherResolver)
                    || thisProps.fifth?.evaluate(resolver) != otherProps.fifth?.evaluate(otherResolver)
                ) return false
            } else if (otherProps != null) return false

            val thisFirst = first
            val otherFirst = un1.first
            if (thisFirst != null) {
                if (otherFirst == null
                    || thisFirst.size != otherFirst.size
                    || !thisFirst.withIndex().all {
                        it.value.isEquivalentTo(
                            otherFirst[it.index], resolver, otherResolver
                        )
                    }
                ) return false
            } else {
                if (otherFirst != null) return false
            }

            val thisSecond = second
            val otherSecond = un1.second

            // The last list decides the result directly, with the same null and size rules as
            // first.
            return if (thisSecond != null) {
                if (otherSecond == null || thisSecond.size != otherSecond.size) return false
                else thisSecond.withIndex().all {
                    it.value.isEquivalentTo(
                        otherSecond[it.index], resolver, otherResolver
                    )
                }
            } else {
                otherSecond == null
            }

        }

        return false
    }
}
