package com.zaldavik.drama

import com.yandex.div.internal.parser.writeExpressionField
import com.yandex.div.internal.template.Field
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.JsonTemplate
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.ParsingContext
import com.yandex.div.serialization.getBuiltInParserComponent
import com.yandex.div.serialization.getBuiltInParsingContext

import org.json.JSONObject

class IsEnabledTemplate(
    val enabledField: Field<Expression<Boolean>>
) : JSONSerializable, JsonTemplate<IsEnabled> {
    override fun writeToJSON(): JSONObject {
        getBuiltInParserComponent().zZ55.value as IsEnabledTemplateParser
        val context: ParsingContext = getBuiltInParsingContext()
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
