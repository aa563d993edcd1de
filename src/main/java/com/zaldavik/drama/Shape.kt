/*
 * Sealed type with two variants, RoundedShape holding content and DoubleAnimationHolder holding
 * doubleAnimation, giving JSON output, a cached hash and a resolver-aware equivalence check.
 * content() returns whichever payload the variant holds. hash() adds the variant's class hash to
 * its payload's hash. isEquivalent compares two shapes field by field, evaluating each expression
 * against its own side's resolver.
 */
package com.zaldavik.drama

import com.yandex.div.data.Hashable
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.expressions.ExpressionResolver
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext
import org.json.JSONObject

sealed class Shape : JSONSerializable, Hashable {
    @JvmField
    var _hash: Int? = null

    fun content(): Animatable2 = when (this) {
        is RoundedShape -> this.content
        is DoubleAnimationHolder -> this.doubleAnimation
    }

    override fun hash(): Int =
        _hash ?: (this::class.hashCode() + when (this) {
            is RoundedShape -> content.hash()
            is DoubleAnimationHolder -> doubleAnimation.hash()
        }).also { _hash = it }

    override fun writeToJSON(): JSONObject =
        builtInParserComponent.zz2Z5.value.serialize(builtInParsingContext, this)

    fun isEquivalent(other: Shape?, resolver: ExpressionResolver, otherResolver: ExpressionResolver): Boolean {
        if (other == null) return false

        return when (this) {
            is RoundedShape -> {
                val this2: RoundedShape = this
                // If the other shape's payload is not a DivAnimation, the result is false.
                val other2 = other.content() as? DivAnimation ?: return false

                // Equal sizes mean both lists are null or both hold the same count, so the !! in
                // the loop below cannot fail.
                if (this2.content.items?.size != other2.items?.size) return false

                // The lambda is inlined, so return false exits isEquivalent itself.
                this2.content.items?.forEachIndexed { i, item ->
                    if (!item.equalsResolved(other2.items!![i], resolver, otherResolver)) return false
                }

                // Each side resolves with its own resolver, so different expressions still match
                // when their values are equal.
                if (this2.content.interpolator.evaluate(resolver) != other2.interpolator.evaluate(otherResolver)) return false
                if (this2.content.duration.evaluate(resolver) != other2.duration.evaluate(otherResolver)) return false

                if (this2.content.callbacks?.size != other2.callbacks?.size) return false

                this2.content.callbacks?.forEachIndexed { i, item ->
                    if (!item.equalsResolved(other2.callbacks!![i], resolver, otherResolver)) return false
                }

                if (this2.content.direction.evaluate(resolver) != other2.direction.evaluate(otherResolver)) return false
                // id is compared as it stands, without evaluation.
                if (this2.content.id != other2.id) return false
                if (this2.content.startValue.evaluate(resolver) != other2.startValue.evaluate(otherResolver)) return false
                if (!this2.content.repeat.isEquivalent(other2.repeat, resolver, otherResolver)) return false
                if (this2.content.endValue.evaluate(resolver) != other2.endValue.evaluate(otherResolver)) return false
                // startDelay may be absent: two absent values match, and one absent value fails.
                if (this2.content.startDelay?.evaluate(resolver) != other2.startDelay?.evaluate(otherResolver)) return false
                if (this2.content.name != other2.name) return false

                true
            }
            is DoubleAnimationHolder -> {
                val this3: DoubleAnimationHolder = this
                // If the other shape's payload is not a DoubleAnimation, the result is false.
                val other3 = other.content() as? DoubleAnimation ?: return false

                // The same size check guards the !! used on items and endActions.
                if (this3.doubleAnimation.items?.size != other3.items?.size) return false

                this3.doubleAnimation.items?.forEachIndexed { i, item ->
                    if (!item.equalsResolved(other3.items!![i], resolver, otherResolver)) return false
                }

                if (this3.doubleAnimation.duration.evaluate(resolver) != other3.duration.evaluate(otherResolver)) return false
                // duration and getDuration are both resolved and compared.
                if (this3.doubleAnimation.getDuration.evaluate(resolver) != other3.getDuration.evaluate(otherResolver)) return false

                if (this3.doubleAnimation.endActions?.size != other3.endActions?.size) return false

                this3.doubleAnimation.endActions?.forEachIndexed { i, item ->
                    if (!item.equalsResolved(other3.endActions!![i], resolver, otherResolver)) return false
                }

                if (this3.doubleAnimation.interpolator.evaluate(resolver) != other3.interpolator.evaluate(otherResolver)) return false
                if (this3.doubleAnimation.id != other3.id) return false
                if (this3.doubleAnimation.repeatCount.evaluate(resolver) != other3.repeatCount.evaluate(otherResolver)) return false
                // values uses its own equivalence check instead of a plain evaluate.
                if (!this3.doubleAnimation.values.isEquivalent(other3.values, resolver, otherResolver)) return false
                if (this3.doubleAnimation.easing.evaluate(resolver) != other3.easing.evaluate(otherResolver)) return false
                // name may be absent on either side; two absent names compare equal.
                if (this3.doubleAnimation.name?.evaluate(resolver) != other3.name?.evaluate(otherResolver)) return false
                if (this3.doubleAnimation.tagName != other3.tagName) return false

                // Reached only when every check above has passed.
                true
            }
        }
    }
}
