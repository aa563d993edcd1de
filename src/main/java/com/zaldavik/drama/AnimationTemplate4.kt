/*
 * Holds three animation timing properties as template fields, each a Field wrapping an Expression,
 * and produces JSON by handing the whole object to the ThirdPartySharingAction parser of the
 * shared built-in parser component, together with the built-in parsing context.
 */
package com.zaldavik.drama

import com.yandex.div.internal.template.Field
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.JsonTemplate
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext

import org.json.JSONObject

class AnimationTemplate4(
    val duration: Field<Expression<Long>>,
    val interpolator: Field<Expression<EasingType>>,
    val startDelay: Field<Expression<Long>>
) : JSONSerializable, JsonTemplate<Object> {
    override fun writeToJSON(): JSONObject =
        builtInParserComponent.ThirdPartySharingAction
            .value.serialize(builtInParsingContext, this)

    /**
     * Constant expressions of 200 for duration, EASE_IN_OUT for the interpolator and 0 for the
     * start delay.
     */
    companion object {
        private val DURATION_DEFAULT_VALUE: Expression<Long> =
            Expression.Companion.constant(200L)
        private val INTERPOLATOR_DEFAULT_VALUE: Expression<EasingType> =
            Expression.Companion.constant(EasingType.EASE_IN_OUT)
        private val START_DELAY_DEFAULT_VALUE: Expression<Long> =
            Expression.Companion.constant(0L)
    }
}
