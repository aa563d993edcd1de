package com.zaldavik.drama

import com.yandex.div.internal.parser.JsonFieldParser
import com.yandex.div.internal.parser.JsonPropertyParser
import com.yandex.div.internal.template.Field
import com.yandex.div.json.JsonTemplate
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.ParsingContext
import com.yandex.div.serialization.Serializer
import org.json.JSONObject

/** A template of an input validator, read and written by [ValidatorSerializer]. */
sealed class InputValidatorTemplate : JsonTemplate<Any>

class RegexInputValidatorTemplate(@JvmField val value: RegexValidatorTemplate) : InputValidatorTemplate()

class ExpressionInputValidatorTemplate(@JvmField val value: ExpressionValidatorTemplate) : InputValidatorTemplate()

/** The template of a regex validator: the pattern the input must match. */
class RegexValidatorTemplate(@JvmField val pattern: Field<Expression<String>>) : JsonTemplate<Any>

/** The template of an expression validator: the condition the input must meet. */
class ExpressionValidatorTemplate(@JvmField val condition: Field<Expression<Boolean>>) : JsonTemplate<Any>

class RegexValidatorTemplateSerializer : Serializer<JSONObject, RegexValidatorTemplate> {
    override fun serialize(context: ParsingContext, value: RegexValidatorTemplate): JSONObject {
        val json = JSONObject()
        @Suppress("UNCHECKED_CAST")
        JsonFieldParser.writeExpressionField(context, json, "pattern", value.pattern as Field<Expression<*>>)
        JsonPropertyParser.write(context, json, "type", "regex")
        return json
    }
}

class ExpressionValidatorTemplateSerializer : Serializer<JSONObject, ExpressionValidatorTemplate> {
    override fun serialize(context: ParsingContext, value: ExpressionValidatorTemplate): JSONObject {
        val json = JSONObject()
        @Suppress("UNCHECKED_CAST")
        JsonFieldParser.writeExpressionField(context, json, "condition", value.condition as Field<Expression<*>>)
        JsonPropertyParser.write(context, json, "type", "expression")
        return json
    }
}
