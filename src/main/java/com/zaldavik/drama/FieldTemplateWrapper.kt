/*
 * Wraps one expression field as a JSON template and serializes it through the parser held by the
 * built-in parser component, cast to FieldTemplateParser and given the built-in parsing context.
 */
package com.zaldavik.drama

import com.yandex.div.internal.template.Field
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.JsonTemplate
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext
import org.json.JSONObject

class FieldTemplateWrapper(val field: Field<Expression<*>?>) : JSONSerializable, JsonTemplate<Any> {

    override fun writeToJSON(): JSONObject {
        return (builtInParserComponent.z5zzz.value as FieldTemplateParser).serialize(builtInParsingContext, this)
    }

    companion object {
        init {
            // Referencing the object forces ExpressionDefaults to initialize before DEFAULT_VALUE
            // is set.
            ExpressionDefaults
        }

        private val DEFAULT_VALUE = Expression.constant(15L)
    }
}
