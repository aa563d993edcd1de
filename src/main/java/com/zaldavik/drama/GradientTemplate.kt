/*
 * Template with visible, start, end, mode and colors fields, each a Field wrapping an expression
 * that may still be unresolved. writeToJSON serializes it through the built-in parser component's
 * Z52z2 serializer.
 */
package com.zaldavik.drama

import com.yandex.div.internal.template.Field
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.JsonTemplate
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext
import org.json.JSONObject

class GradientTemplate(
    val visible: Field<Expression<Boolean>>,
    val start: Field<Expression<Long>>,
    val end: Field<Expression<Long>>,
    val mode: Field<Expression<EdgeMode>>,
    val colors: Field<Expression<Unit>>
) : JSONSerializable, JsonTemplate<Any> {

    /**
     * Fallback constants: visible is true, start and end are 0, and mode is CLAMP. colors has no
     * default here.
     */
    companion object {
        val ALWAYS_VISIBLE: Expression<Boolean> = Expression.constant(true)
        val DEFAULT_START: Expression<Long> = Expression.constant(0L)
        val DEFAULT_END: Expression<Long> = Expression.constant(0L)
        val DEFAULT_MODE: Expression<EdgeMode> = Expression.constant(EdgeMode.CLAMP)
    }

    override fun writeToJSON(): JSONObject {
        return builtInParserComponent.Z52z2.value.serialize(builtInParsingContext, this)
    }
}
