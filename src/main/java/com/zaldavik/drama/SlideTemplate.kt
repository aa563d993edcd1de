/*
 * Holds a slide transition's settings, mostly as expressions, and serializes them through a
 * serializer held by the built-in parser component. hash() gives a structural hash that is
 * computed once and then cached. matchesWith compares two templates value by value, each evaluated
 * under its own resolver. Because of that, templates built from different expressions can still
 * match when they resolve to equal values.
 */
package com.zaldavik.drama

import com.yandex.div.data.Hashable
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.expressions.Expression
import com.yandex.div.json.expressions.ExpressionResolver
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext
import org.json.JSONObject

class SlideTemplate(
    val action: DescribedType?,
    val direction: Expression<SlideDirection>,
    val distance: Alignment2,
    val duration: Expression<Style>,
    val interpolator: Expression<Boolean>,
    val startDelay: Expression<Long>,
    val repeatCount: Expression<Int>?,
    val fadeIn: Expression<BlendMode2>,
    val tag: Expression<*>,
    val margin: Alignment2
):
    JSONSerializable,
    Hashable {

    override fun writeToJSON(): JSONObject = builtInParserComponent.zZz5.value
        .toJson(builtInParsingContext, this)

    /**
     * Cache for hash(). It stays null until the first call. It is a public var, so writing to it
     * changes what hash() returns.
     */
    var _hash: Int? = null

    /**
     * Adds the class hash to the hash of every part; a null action or null repeatCount adds 0.
     * Since this is a plain sum, different templates can share a hash, so matchesWith is the
     * deciding check.
     */
    override fun hash(): Int {
        _hash?.let { return it }
        return (SlideTemplate::class.hashCode() + (action?.hash() ?: 0) +
                direction.hashCode() +
                distance.hash() +
                duration.hashCode() +
                interpolator.hashCode() +
                startDelay.hashCode() +
                (repeatCount?.hashCode() ?: 0) +
                fadeIn.hashCode() +
                tag.hashCode() +
                margin.hash())
            .also { result -> _hash = result }
    }

    /**
     * Returns false when other is null. The actions must both be null, or both non-null with equal
     * resolved descriptions and the same type instance. The later checks run from left to right
     * and stop at the first mismatch, so the expressions after it are not evaluated.
     */
    fun matchesWith(
        other: SlideTemplate?,
        resolver: ExpressionResolver,
        otherResolver: ExpressionResolver
    ): Boolean = if (other == null) {
        false
    } else {
        (if (action != null) {
            if (other.action != null) {
                when {
                    // Example: if only one side has a description, a value is compared with null,
                    // so the result is false; equal resolved descriptions then lead to the type
                    // check.
                    action.description?.evaluate(resolver) != other.action.description?.evaluate(otherResolver) -> false
                    action.type !== other.action.type -> false
                    else -> true
                }
            } else false
        } else (other.action == null)) &&
                direction.evaluate(resolver) === other.direction.evaluate(otherResolver) &&
                distance.equalsResolved(other.distance, resolver, otherResolver) &&
                duration.evaluate(resolver) === other.duration.evaluate(otherResolver) &&
                interpolator.evaluate(resolver) == other.interpolator.evaluate(otherResolver) &&
                startDelay.evaluate(resolver) == other.startDelay.evaluate(otherResolver) &&
                repeatCount?.evaluate(resolver) == other.repeatCount?.evaluate(otherResolver) &&
                fadeIn.evaluate(resolver) === other.fadeIn.evaluate(otherResolver) &&
                tag.evaluate(resolver) == other.tag.evaluate(otherResolver) &&
                margin.equalsResolved(other.margin, resolver, otherResolver)
    }

    companion object {
        /**
         * Several of these defaults are shared: distance and margin both default to
         * Alignment2.DEFAULT, and duration and margin value both default to 20.
         */
        private val DIRECTION_DEFAULT_VALUE = Expression.constant(SlideDirection.CENTER)
        private val DISTANCE_DEFAULT_VALUE = Alignment2.DEFAULT
        private val DURATION_DEFAULT_VALUE = Expression.constant(20L)
        private val INTERPOLATOR_DEFAULT_VALUE = Expression.constant(Style.NORMAL)
        private val FADE_IN_DEFAULT_VALUE = Expression.constant(false)
        private val TAG_DEFAULT_VALUE = Expression.constant(BlendMode2.SOURCE_IN)
        private val MARGIN_DEFAULT_VALUE = Alignment2.DEFAULT
        private val MARGIN_VALUE_DEFAULT_VALUE = Expression.constant(20L)
    }

}
