/*
 * Describes a slide animation by distance, duration, edge, easing and start delay, and writes it
 * to JSON through the SlideAnimationParser held by the built-in parser component. Its hash is
 * computed on first request and kept.
 */
package com.zaldavik.drama

import com.yandex.div.data.Hashable
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext

import org.json.JSONObject

class SlideAnimation(
    @JvmField val distance: UnitValue?,
    @JvmField val duration: Expression<Long>,
    @JvmField val edge: Expression<Edge>,
    @JvmField val interpolator: Expression<EasingType>,
    @JvmField val startDelay: Expression<Long>
) : JSONSerializable, Hashable {

    /**
     * Null until hash() first runs; after that the stored sum is returned without recomputing,
     * which holds because every field is a val.
     */
    private var cachedHash: Int? = null

    companion object {
        private val DURATION_DEFAULT = Expression.constant(200L)
        private val EDGE_DEFAULT = Expression.constant(Edge.BOTTOM)
        private val INTERPOLATOR_DEFAULT = Expression.constant(EasingType.EASE_IN_OUT)
        private val START_DELAY_DEFAULT = Expression.constant(0L)
    }

    override fun hash(): Int {
        cachedHash?.let { return it }
        // Starts from the class hash plus the distance's own hash, with a null distance adding 0;
        // each expression's hashCode is then added in turn.
        var temp = SlideAnimation::class.hashCode() + (distance?.hash() ?: 0)
        temp += duration.hashCode()
        temp += edge.hashCode()
        temp += interpolator.hashCode()
        temp += startDelay.hashCode()
        cachedHash = temp
        return temp
    }

    override fun writeToJSON(): JSONObject {
        val parser = builtInParserComponent.zZ2Z5.value
        // The component's value is cast to SlideAnimationParser, so any other type there throws
        // ClassCastException.
        return (parser as SlideAnimationParser).toJson(builtInParsingContext, this)
    }
}
