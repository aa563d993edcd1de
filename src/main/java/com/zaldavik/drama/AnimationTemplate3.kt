/*
 * Holds the unparsed settings of an animation template, each wrapped in a Field, and turns itself
 * back into JSON. It does this by handing itself, with the built-in parsing context, to a
 * serializer from the built-in parser component.
 */
package com.zaldavik.drama

import com.yandex.div.internal.template.Field
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.JsonTemplate
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext

import org.json.JSONObject

class AnimationTemplate3(
    @JvmField val duration: Field<Expression<Long>>,
    @JvmField val startDelay: Field<Expression<Long>>,
    @JvmField val interpolator: Field<Expression<AnimationDirection>>,
    @JvmField val repeatCount: Field<Expression<Long>>,
    @JvmField val easing: Field<List<*>>,
    @JvmField val name: Field<Expression<EasingType>>,
    @JvmField val alphaFrom: Field<Expression<Double>>,
    @JvmField val alphaTo: Field<Expression<Double>>,
    @JvmField val visibility: Field<Expression<Visibility>>,
    @JvmField val scale: Field<Expression<Long>>,
    @JvmField val offset: Field<Expression<Long>>
) : JSONSerializable, JsonTemplate<AnimationDirection> {

    override fun writeToJSON(): JSONObject {
        return builtInParserComponent.ZZz5.value.serialize(
            builtInParsingContext,
            this
        )
    }

    companion object {
        /**
         * Builds constant expressions for a normal direction, linear easing, 1 and 0 when the
         * companion is first loaded; the results are discarded, so only their construction runs.
         */
        init {
            Expression.constant(AnimationDirection.NORMAL)
            Expression.constant(EasingType.LINEAR)
            Expression.constant(1L)
            Expression.constant(0L)
        }
    }
}
