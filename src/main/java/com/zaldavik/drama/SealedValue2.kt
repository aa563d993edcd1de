package com.zaldavik.drama

import com.yandex.div.data.Hashable
import com.yandex.div.json.expressions.ExpressionResolver

/** A pivot of a transform: a percentage of the element's size ([DoubleVariant]). Abstract, as Java resolvers make its kinds. */
abstract class SealedValue2 : Hashable

/** A pivot at [value] percent of the element's size. */
class DoubleVariant(@JvmField val value: NumberValue) : SealedValue2() {
    override fun hash(): Int = DoubleVariant::class.hashCode() + value.hash()

    fun isEquivalentTo(other: SealedValue2?, resolver: ExpressionResolver, otherResolver: ExpressionResolver): Boolean =
        other is DoubleVariant && value.isEquivalent(other.value, resolver, otherResolver)
}
