/*
 * Div template for a transition that animates easing, alpha and scale, with each value held as a
 * Field wrapping an Expression. The companion builds constant expressions of EASE_IN_OUT and 1.0.
 * writeToJSON hands the whole template to the library's built-in serializer.
 */
package com.zaldavik.drama

import com.yandex.div.internal.template.Field
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.JsonTemplate
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext
import org.json.JSONObject

class TransitionTemplate(
    val easing: Field<Expression<EasingType>>,
    val startAlpha: Field<Expression<Double>>,
    val endAlpha: Field<Expression<Double>>,
    val startScale: Field<Expression<Double>>,
    val endScale: Field<Expression<Double>>,
) : JSONSerializable, JsonTemplate<Any> {

    companion object {
        // Default expression values.
        init {
            Expression.constant(EasingType.EASE_IN_OUT)
            Expression.constant(1.0)
            Expression.constant(1.0)
            Expression.constant(1.0)
            Expression.constant(1.0)
        }
    }

    override fun writeToJSON(): JSONObject {
        // Serialization goes through the serializer held lazily by builtInParserComponent.zz5ZZ,
        // using the shared builtInParsingContext.
        return builtInParserComponent.zz5ZZ.value.serialize(builtInParsingContext, this)
    }
}
