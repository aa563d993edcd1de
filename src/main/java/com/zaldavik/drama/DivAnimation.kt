/*
 * Holds one animation's settings as parsed values and expressions, exposed through the Animatable2
 * properties. It writes itself to JSON through the built-in parser component and builds a content
 * hash once, then reuses it.
 */
package com.zaldavik.drama

import com.yandex.div.data.Hashable
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext
import org.json.JSONObject

class DivAnimation(

    override val items: List<ActionModel>?,

    override val interpolator: Expression<EasingType>,

    override val duration: Expression<Long>,

    override val callbacks: List<ActionModel>?,

    @JvmField
    val direction: Expression<AnimationDirection>,

    override val id: String,

    override val startValue: Expression<Long>,

    override val repeat: Values,

    override val endValue: Expression<Long>,

    @JvmField
    val startDelay: Expression<Long>?,

    @JvmField
    val name: String

) : JSONSerializable, Hashable, Animatable2 {

    /**
     * Stays null until hash() first runs, then holds the value that every later call returns
     * without recomputing.
     */
    private var cachedHash: Int? = null

    override fun hash(): Int {
        return cachedHash ?: run {
            // The hash adds together the class hash, each item and callback hash, each
            // expression's hashCode, the repeat hash and the name. A null list or start delay adds
            // 0. Because the parts are added, item hashes 3 and 5 give 8 in either order.
            val hash = DivAnimation::class.hashCode() + (items?.sumOf { it.hash() } ?: 0) + interpolator.hashCode() + duration.hashCode() + (callbacks?.sumOf { it.hash() } ?: 0) + direction.hashCode() + id.hashCode() + startValue.hashCode() + repeat.hash() + endValue.hashCode() + (startDelay?.hashCode() ?: 0) + name.hashCode()
            cachedHash = hash
            hash
        }
    }

    override fun writeToJSON(): JSONObject {
        // Serialization is handed to the value held in builtInParserComponent.ZZ5z, together with
        // the shared parsing context.
        return builtInParserComponent.ZZ5z.value.serialize(builtInParsingContext, this)
    }

    /**
     * These are constant default expressions: a NORMAL direction, LINEAR easing, a repeat count of
     * 1 and a start delay of 0.
     */
    companion object {

        private val DEFAULT_DIRECTION = Expression.constant(AnimationDirection.NORMAL)

        private val DEFAULT_INTERPOLATOR = Expression.constant(EasingType.LINEAR)

        private val DEFAULT_REPEAT_COUNT = Expression.constant(1L)

        private val DEFAULT_START_DELAY = Expression.constant(0L)
    }
}
