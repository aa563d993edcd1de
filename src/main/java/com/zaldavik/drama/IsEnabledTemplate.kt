/*
 * Writes a single boolean expression field into a new JSONObject under the key "is_enabled", using
 * the Div library's built-in parsing context; each writeToJSON call builds a fresh object.
 */
package com.zaldavik.drama

import com.yandex.div.internal.parser.writeExpressionField
import com.yandex.div.internal.template.Field
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.JsonTemplate
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.ParsingContext
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext

import org.json.JSONObject

class IsEnabledTemplate(
    val enabledField: Field<Expression<Boolean>>
) : JSONSerializable, JsonTemplate<Any> {
    override fun writeToJSON(): JSONObject {
        // The cast throws ClassCastException if the component's value is another type; the result
        // is not kept.
        builtInParserComponent.zZ55.value as IsEnabledTemplateParser
        val context: ParsingContext = builtInParsingContext
        val json = JSONObject()
        writeExpressionField(context, json, "is_enabled", enabledField)
        return json
    }

    companion object {
        init {
            Expression.constant(true)
        }
    }
}
