/*
 * Serializes the three constructor fields through JsonFieldParser with the built-in parsing
 * context, so the form each field takes in the output is decided there rather than here.
 */
package com.zaldavik.drama

import com.yandex.div.internal.parser.JsonFieldParser
import com.yandex.div.internal.template.Field
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.JsonTemplate
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext
import org.json.JSONObject

/**
 * 输入字段模板
 *
 * 序列化时写出 key、placeholder 与 regex 三个表达式字段。
 */
internal class InputFieldTemplate(
    private val keyField: Field<Expression<String>>,
    private val placeholderField: Field<Expression<String>>,
    private val regexField: Field<Expression<String>>
) : JSONSerializable, JsonTemplate<Any> {

    override fun writeToJSON(): JSONObject {
        val components = builtInParserComponent
        val modelProvider = components.z55z.value
        val context = builtInParsingContext
        // A new object is built on each call, so repeated calls return independent JSON objects
        // that carry the same three entries.
        return JSONObject().apply {
            JsonFieldParser.writeExpressionField(context, this, "key", keyField)
            JsonFieldParser.writeExpressionField(context, this, "placeholder", placeholderField)
            JsonFieldParser.writeExpressionField(context, this, "regex", regexField)
        }
    }

    companion object {
        private val PLACEHOLDER = Expression.constant("_")
    }
}
