/*
 * Holds five untyped DivKit template fields and serializes itself by passing the built-in parsing
 * context and this instance to the JsonFieldsTemplateParser taken from the built-in parser
 * component. writeToJSON throws ClassCastException if that component holds another type.
 */
package com.zaldavik.drama

import com.yandex.div.internal.template.Field
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.JsonTemplate
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext

import org.json.JSONObject

class JsonFieldsTemplate(
    val primaryField: Field<*>,
    val secondaryField: Field<*>,
    val tertiaryField: Field<*>,
    val quaternaryField: Field<*>,
    val quinaryField: Field<*>
) : JSONSerializable, JsonTemplate<Any> {
    companion object {
        private val primaryDefault: Expression<Boolean> = Expression.constant(false)
    }

    override fun writeToJSON(): JSONObject = (builtInParserComponent.Z22ZZ.value as JsonFieldsTemplateParser).serialize(
        builtInParsingContext,
        this
    )
}
