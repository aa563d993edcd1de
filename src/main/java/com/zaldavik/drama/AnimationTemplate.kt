/*
 * Describes an animation as four unresolved template fields and turns itself into JSON by passing
 * itself to the animation template parser held by the built-in parser component.
 */
package com.zaldavik.drama

import com.yandex.div.internal.template.Field
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.JsonTemplate
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext

import org.json.JSONObject

class AnimationTemplate(
    @JvmField val startValue: Field<*>,
    @JvmField val duration: Field<*>,
    @JvmField val interpolator: Field<*>,
    @JvmField val startDelay: Field<*>
) : JSONSerializable, JsonTemplate<Any> {
    override fun writeToJSON(): JSONObject {
        return builtInParserComponent.animationTemplateParser.value.write(builtInParsingContext, this)
    }

    companion object {
        /**
         * Defaults are a start value of 0.0, a duration of 200, ease-in-out easing and a zero
         * delay, and only the delay default is public.
         */
        private val START_VALUE_DEFAULT_VALUE = Expression.constant(0.0)
        private val DURATION_DEFAULT_VALUE = Expression.constant(200L)
        private val INTERPOLATOR_DEFAULT_VALUE = Expression.constant(EasingType.EASE_IN_OUT)
        val START_DELAY_DEFAULT_VALUE: Expression<Long> = Expression.constant(0L)
    }
}
