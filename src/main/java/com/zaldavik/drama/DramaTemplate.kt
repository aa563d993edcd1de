/*
 * DramaTemplate holds three DivKit template fields, two string expressions and one long
 * expression, and serializes itself by passing itself to a serializer taken from the built-in
 * parser component.
 */
package com.zaldavik.drama

import com.yandex.div.internal.template.Field
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.JsonTemplate
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext
import org.json.JSONObject

class DramaTemplate(
    val titleField: Field<Expression<String>>,
    val coverField: Field<Expression<String>>,
    val priceField: Field<Expression<Long>>,
) : JSONSerializable, JsonTemplate<Any> {
    companion object {
        init {
            // Runs once when the companion is initialized; the created constant is not kept.
            Expression.constant(10L)
        }
    }

    override fun writeToJSON(): JSONObject {
        // Throws ClassCastException if this component value is not a DramaTemplateSerializer.
        return (builtInParserComponent.ZZ52.value as DramaTemplateSerializer).serialize(
            builtInParsingContext,
            this
        )
    }
}
