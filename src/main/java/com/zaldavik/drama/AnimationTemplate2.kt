/*
 * Holds eight unevaluated template fields describing an animation and turns them into JSON by
 * handing the whole object to an AnimationTemplateParser with the built-in parsing context.
 */
package com.zaldavik.drama

import com.yandex.div.internal.template.Field
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.JsonTemplate
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext

import org.json.JSONObject

class AnimationTemplate2(
    @JvmField val duration: Field<*>,
    @JvmField val interpolator: Field<*>,
    @JvmField val startDelay: Field<*>,
    @JvmField val name: Field<*>,
    @JvmField val endAction: Field<*>,
    @JvmField val startAction: Field<*>,
    @JvmField val repeatCount: Field<*>,
    @JvmField val visibility: Field<*>
) : JSONSerializable, JsonTemplate<Any> {

    /**
     * The value held at zz2Zz is cast to AnimationTemplateParser, so any other type there throws
     * ClassCastException on every write.
     */
    override fun writeToJSON(): JSONObject =
        (builtInParserComponent.zz2Zz.value as AnimationTemplateParser).write(builtInParsingContext, this)

    companion object {
        init {
            Expression.constant(300L)
            Expression.constant(EasingType.SPRING)
            Expression.constant(0L)
        }
    }
}
