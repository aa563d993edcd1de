/*
 * Holds a fade-transition template as DivKit fields for delay, easing, start and end alpha, start
 * scale and duration. It serializes itself through the builtInParserComponent serializer held by
 * zZ2Zz.
 */
package com.zaldavik.drama

import com.yandex.div.internal.template.Field
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.JsonTemplate
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext

import org.json.JSONObject

class FadeTransitionTemplate2(
    val startDelay: Field<Expression<Long>>,
    val interpolator: Field<Expression<EasingType>>,
    val alphaStart: Field<Expression<Double>>,
    val alphaEnd: Field<Expression<Double>>,
    val scaleStart: Field<Expression<Double>>,
    val duration: Field<Expression<Long>>,
) : JSONSerializable, JsonTemplate<Any> {
    override fun writeToJSON(): JSONObject {
        // The built-in parsing context is passed along, and the returned JSONObject comes straight
        // from that serializer.
        return builtInParserComponent.zZ2Zz.value.serialize(builtInParsingContext, this)
    }

    companion object {
        init {
            Expression.constant(200L)
            Expression.constant(EasingType.EASE_IN_OUT)
            Expression.constant(0.5)
            Expression.constant(0.5)
            Expression.constant(0.0)
            Expression.constant(0L)
        }
    }
}
