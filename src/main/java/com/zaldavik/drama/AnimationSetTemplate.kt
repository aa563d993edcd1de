/*
 * Holds an animation-set template as DivKit template fields, one per setting, and writes it back
 * to JSON by handing itself to a serializer from the built-in parser component. transitionType and
 * margins are typed Field<*>, so this class does not check what they contain.
 */
package com.zaldavik.drama

import com.yandex.div.internal.template.Field
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.JsonTemplate
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext

import org.json.JSONObject

class AnimationSetTemplate(
    val startDelay: Field<Expression<Double>>,
    val interpolator: Field<Expression<EasingType>>,
    val duration: Field<Expression<Long>>,
    val transitionType: Field<*>,
    val alphaStart: Field<Expression<Double>>,
    val scaleStart: Field<Expression<Double>>,
    val pivotX: Field<Expression<Double>>,
    val pivotY: Field<Expression<Double>>,
    val offsetX: Field<Expression<Long>>,
    val offsetY: Field<Expression<Long>>,
    val margins: Field<*>,
) : JSONSerializable, JsonTemplate<Any> {
    override fun writeToJSON(): JSONObject {
        // The serialization is done by the serializer held by z522Z, which is called with the
        // shared built-in parsing context; the template adds no JSON of its own.
        return builtInParserComponent.z522Z.value.serialize(builtInParsingContext, this)
    }

    companion object {
        init {
            Expression.constant(AnimationDirection.NORMAL)
            Expression.constant(EasingType.LINEAR)
            Expression.constant(1L)
            Expression.constant(0L)
        }
    }
}
