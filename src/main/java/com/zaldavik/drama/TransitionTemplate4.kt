/*
 * Holds unresolved template fields for a transition's distance, duration, edge, interpolator and
 * start delay. It serializes itself by passing this instance and the built-in parsing context to
 * writeTemplate on a component of the built-in parser component.
 */
package com.zaldavik.drama

import com.yandex.div.internal.template.Field
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.JsonTemplate
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext

import org.json.JSONObject

class TransitionTemplate4(
    @JvmField val distance: Field<*>,
    @JvmField val duration: Field<*>,
    @JvmField val edge: Field<*>,
    @JvmField val interpolator: Field<*>,
    @JvmField val startDelay: Field<*>,
) : JSONSerializable, JsonTemplate<Any> {

    override fun writeToJSON(): JSONObject = builtInParserComponent.z5Z55.value.writeTemplate(builtInParsingContext, this)

    /**
     * Constant default expressions for a duration of 200, the bottom edge, ease-in-out easing and
     * a delay of 0.
     */
    companion object {
        private val DURATION_DEFAULT_VALUE = Expression.constant(200L)
        private val EDGE_DEFAULT_VALUE = Expression.constant(Edge.BOTTOM)
        private val INTERPOLATOR_DEFAULT_VALUE = Expression.constant(EasingType.EASE_IN_OUT)
        private val END_DELAY_DEFAULT_VALUE = Expression.constant(0L)
    }
}
