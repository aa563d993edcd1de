package com.zaldavik.drama

import com.yandex.div.data.Hashable
import com.yandex.div.internal.parser.ANY_TO_BOOLEAN
import com.yandex.div.internal.parser.JsonExpressionParser
import com.yandex.div.internal.parser.JsonFieldResolver
import com.yandex.div.internal.parser.JsonPropertyParser
import com.yandex.div.internal.parser.TYPE_HELPER_BOOLEAN
import com.yandex.div.internal.parser.TYPE_HELPER_STRING
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.ParsingContext
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext
import org.json.JSONObject

/** A validator of an input field: a regex ([RegexPattern]) or a condition ([ExpressionPattern]); read and written by [ValidatorJsonConverter]. */
sealed class Pattern2 : JSONSerializable, Hashable {
    override fun hash(): Int = this::class.hashCode() + when (this) {
        is RegexPattern -> holder.hashCode()
        is ExpressionPattern -> expression.hashCode()
    }

    override fun writeToJSON(): JSONObject =
        builtInParserComponent.validatorParser.value.serialize(builtInParsingContext, this)
}

class RegexPattern(@JvmField val holder: RegexValidator) : Pattern2()

class ExpressionPattern(@JvmField val expression: ExpressionCheck) : Pattern2()

/** The input must match [pattern]; else the text of [labelId] is shown. The result goes to [variable]. */
data class RegexValidator(
    @JvmField val allowEmpty: Expression<Boolean>,
    @JvmField val labelId: Expression<String>,
    @JvmField val pattern: Expression<String>,
    @JvmField val variable: String,
)

object RegexValidatorDefaults {
    @JvmField val ALLOW_EMPTY: Expression<Boolean> = Expression.constant(false)
}

/** The input must meet [condition]; else the text of [labelId] is shown. The result goes to [variable]. */
data class ExpressionCheck(
    val allowEmpty: Expression<Boolean>,
    val condition: Expression<Boolean>,
    val labelId: Expression<String>,
    val variable: String,
)

/** Reads and writes an expression validator ([ExpressionCheck], type "expression"). */
class ExpressionParser {
    fun parse(context: ParsingContext, data: JSONObject): ExpressionCheck = ExpressionCheck(
        JsonExpressionParser.readOptionalExpression(context, data, "allow_empty", TYPE_HELPER_BOOLEAN, ANY_TO_BOOLEAN,
            RegexValidatorDefaults.ALLOW_EMPTY) ?: RegexValidatorDefaults.ALLOW_EMPTY,
        JsonExpressionParser.readExpression(context, data, "condition", TYPE_HELPER_BOOLEAN, ANY_TO_BOOLEAN),
        JsonExpressionParser.readExpression(context, data, "label_id", TYPE_HELPER_STRING),
        JsonPropertyParser.read(context, data, "variable"),
    )

    fun toJson(context: ParsingContext, value: ExpressionCheck): JSONObject {
        val json = JSONObject()
        JsonExpressionParser.writeExpression(context, json, "allow_empty", value.allowEmpty)
        JsonExpressionParser.writeExpression(context, json, "condition", value.condition)
        JsonExpressionParser.writeExpression(context, json, "label_id", value.labelId)
        JsonPropertyParser.write(context, json, "type", "expression")
        JsonPropertyParser.write(context, json, "variable", value.variable)
        return json
    }
}

/** Builds a validator from its template ([InputValidatorTemplate]) and the data that fills it. */
class ExpressionTemplateParser {
    fun parse(context: ParsingContext, template: InputValidatorTemplate, data: JSONObject): Pattern2 {
        val allowEmpty = JsonExpressionParser.readOptionalExpression(context, data, "allow_empty", TYPE_HELPER_BOOLEAN,
            ANY_TO_BOOLEAN, RegexValidatorDefaults.ALLOW_EMPTY) ?: RegexValidatorDefaults.ALLOW_EMPTY
        val labelId = JsonExpressionParser.readExpression(context, data, "label_id", TYPE_HELPER_STRING)
        val variable = JsonPropertyParser.read<String>(context, data, "variable")
        return when (template) {
            is RegexInputValidatorTemplate -> RegexPattern(
                RegexValidator(allowEmpty, labelId,
                    JsonFieldResolver.resolveExpression(context, template.value.pattern, data, "pattern", TYPE_HELPER_STRING),
                    variable)
            )
            is ExpressionInputValidatorTemplate -> ExpressionPattern(
                ExpressionCheck(allowEmpty,
                    JsonFieldResolver.resolveExpression(context, template.value.condition, data, "condition",
                        TYPE_HELPER_BOOLEAN, ANY_TO_BOOLEAN),
                    labelId, variable)
            )
        }
    }
}
