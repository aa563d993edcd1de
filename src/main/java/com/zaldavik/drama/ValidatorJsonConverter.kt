/*
 * Converts validator JSON to Pattern2 and back, using parsers held lazily on the ParserComponent.
 * deserialize dispatches on the "type" string. "regex" and "expression" are handled directly. Any
 * other value is resolved as a template, which must be an InputValidatorTemplate. serialize picks
 * the writer by the pattern's runtime class, so only RegexPattern and ExpressionPattern can be
 * written.
 */
package com.zaldavik.drama

import com.yandex.div.internal.parser.JsonPropertyParser
import com.yandex.div.json.typeMismatch
import com.yandex.div.serialization.Deserializer
import com.yandex.div.serialization.ParsingContext
import com.yandex.div.serialization.Serializer
import org.json.JSONException
import org.json.JSONObject

internal class ValidatorJsonConverter(val value: ParserComponent
) : Serializer<JSONObject, Pattern2>, Deserializer<JSONObject, Pattern2> {
    @Throws(JSONException::class)
    override fun deserialize(
        context: ParsingContext,
        data: JSONObject
    ): Pattern2 {
        val type = JsonPropertyParser.readString(context, data, "type")
        // Matching is exact, so "Regex" falls through to the template branch.
        return when (type) {
            "regex" -> {
                val serializer = value.regexSerializer.value as RegexValidatorSerializer
                val holder = RegexValidatorSerializer.item(context, data)
                RegexPattern(holder)
            }
            "expression" -> {
                val expressionParser = value.expressionParser.value as ExpressionParser
                val expression = expressionParser.parse(context, data)
                ExpressionPattern(expression)
            }
            else -> {
                // A template that is not an InputValidatorTemplate is rejected as a type mismatch on
                // "type".
                val template = context.templates.getOrThrow(type, data)
                if (template !is InputValidatorTemplate) {
                    throw typeMismatch(data, "type", type)
                }
                val templateParser = value.templateParser.value as ExpressionTemplateParser
                // Returns the pattern built from both the template and the current data.
                templateParser.parse(context, template, data)
            }
        }
    }

    override fun serialize(
        context: ParsingContext,
        value: Pattern2
    ): JSONObject {
        // Thin wrapper: the shared logic lives in serializePattern.
        return serializePattern(context, value)
    }

    fun serializePattern(
        context: ParsingContext,
        value: Pattern2
    ): JSONObject {
        // Writes each case with the same component it was read with, so a pattern read by
        // deserialize is written back through the same parser.
        return when (value) {
            is RegexPattern -> {
                val serializer = this.value.regexSerializer.value as RegexValidatorSerializer
                val holder = value.holder
                RegexValidatorSerializer.serialize(context, holder)
            }
            is ExpressionPattern -> {
                val parser = this.value.expressionParser.value as ExpressionParser
                val expression = value.expression
                parser.toJson(context, expression)
            }
            else -> {
                // Any other Pattern2 subtype, including one produced by the template branch, fails
                // here.
                throw NoWhenBranchMatchedException()
            }
        }
    }
}
