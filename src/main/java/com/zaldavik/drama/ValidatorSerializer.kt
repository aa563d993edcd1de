/*
 * Reads and writes input validator templates as JSON, choosing between a regex kind and an
 * expression kind. deserialize works out the kind from the element's type or from the class of a
 * named template, reads that kind's single field with the template's field as fallback, and wraps
 * the result. serialize picks the matching lazily created parser from the component and writes the
 * wrapped value.
 */
package com.zaldavik.drama

import com.yandex.div.internal.parser.ANY_TO_BOOLEAN
import com.yandex.div.internal.parser.JsonFieldParser
import com.yandex.div.internal.parser.JsonPropertyParser
import com.yandex.div.internal.parser.TYPE_HELPER_BOOLEAN
import com.yandex.div.internal.parser.TYPE_HELPER_STRING
import com.yandex.div.json.typeMismatch
import com.yandex.div.serialization.Deserializer
import com.yandex.div.serialization.ParsingContext
import com.yandex.div.serialization.Serializer
import com.yandex.div.serialization.restrictPropertyOverride

import org.json.JSONObject

class ValidatorSerializer(private val component: ParserComponent) : Serializer<JSONObject, InputValidatorTemplate>,
    Deserializer<JSONObject, InputValidatorTemplate> {
    override fun deserialize(context: ParsingContext, element: JSONObject): InputValidatorTemplate {
        var type = JsonPropertyParser.readString(context, element, "type")
        // A type string may name a stored template instead of a kind, and the cast yields null
        // when no template of this family is stored under that name.
        val templateValidator = context.templates[type] as? InputValidatorTemplate
        if (templateValidator != null) {
            // For example, type "my_check" naming a regex template becomes "regex", and that
            // template supplies the parent pattern; any other template class maps to "expression".
            type = (if (templateValidator is RegexInputValidatorTemplate) "regex" else "expression")
        }
        return when (type) {
            "regex" -> {
                // Initialise the lazy parser; the template fields are read inline below
                component.regexValidatorParser.value
                val parent = (templateValidator as? RegexInputValidatorTemplate)?.value
                // The override flag comes from the original context, while the field itself is
                // parsed with the restricted copy.
                val allowPropertyOverride = context.allowPropertyOverride
                val pattern = JsonFieldParser.readFieldWithExpression(
                    context.restrictPropertyOverride(),
                    element,
                    "pattern",
                    TYPE_HELPER_STRING,
                    allowPropertyOverride,
                    parent?.pattern
                )
                RegexInputValidatorTemplate(RegexValidatorTemplate(pattern))
            }

            "expression" -> {
                // Initialise the lazy parser; the template fields are read inline below
                component.expressionValidatorParser.value
                // When the named template is not an expression template, parent is null and the
                // condition is read with no fallback.
                val parent = (templateValidator as? ExpressionInputValidatorTemplate)?.value
                val allowPropertyOverride = context.allowPropertyOverride
                val condition = JsonFieldParser.readFieldWithExpression(
                    context.restrictPropertyOverride(),
                    element,
                    "condition",
                    TYPE_HELPER_BOOLEAN,
                    allowPropertyOverride,
                    parent?.condition,
                    ANY_TO_BOOLEAN
                )
                ExpressionInputValidatorTemplate(ExpressionValidatorTemplate(condition))
            }

            else -> throw typeMismatch(element, "type", type)
        }
    }

    override fun serialize(context: ParsingContext, value: InputValidatorTemplate): JSONObject {
        return serializeValidator(context, value)
    }

    /**
     * Dispatches on the wrapper class alone and serializes only the inner template, so the output
     * holds whatever that kind's parser writes.
     */
    fun serializeValidator(context: ParsingContext, value: InputValidatorTemplate): JSONObject {
        // Any template other than these two kinds throws NoWhenBranchMatchedException.
        if (value !is RegexInputValidatorTemplate) {
            if (value !is ExpressionInputValidatorTemplate) {
                throw NoWhenBranchMatchedException()
            } else {
                return component.expressionValidatorParser.value.serialize(context, value.value)
            }
        } else {
            return component.regexValidatorParser.value.serialize(context, value.value)
        }
    }
}
