package com.zaldavik.drama

import com.yandex.div.internal.parser.JsonExpressionParser
import com.yandex.div.internal.parser.ListValidator
import com.yandex.div.internal.parser.NUMBER_TO_INT
import com.yandex.div.internal.parser.STRING_TO_COLOR_INT
import com.yandex.div.internal.parser.TYPE_HELPER_COLOR
import com.yandex.div.internal.parser.TYPE_HELPER_INT
import com.yandex.div.serialization.Deserializer
import com.yandex.div.serialization.ParsingContext
import com.yandex.div.serialization.Serializer
import org.json.JSONObject

/**
 * Reads and writes a linear gradient ([VariantPayload]) through [GradientJsonParser], and resolves its registered template
 * ([resolveTemplate]); a gradient needs two colours at least.
 */
class GradientParser(private val component: ParserComponent) :
    Serializer<JSONObject, VariantPayload>, Deserializer<JSONObject, VariantPayload> {

    override fun deserialize(context: ParsingContext, data: JSONObject): VariantPayload = parse(context, data)

    fun parse(context: ParsingContext, data: JSONObject): VariantPayload = component.gradientJsonParser.value.read(context, data)

    /** Reads [data] where [template] gives the values that [data] leaves out. */
    fun resolveTemplate(context: ParsingContext, template: VariantPayload?, data: JSONObject): VariantPayload {
        val angleDefault = template?.angle ?: VariantPayload.ANGLE_DEFAULT_VALUE
        return VariantPayload(
            JsonExpressionParser.readOptionalExpression(context, data, "angle", TYPE_HELPER_INT, NUMBER_TO_INT, angleDefault)
                ?: angleDefault,
            JsonExpressionParser.readOptionalExpressionList(context, data, "colors", TYPE_HELPER_COLOR, STRING_TO_COLOR_INT,
                COLORS_VALIDATOR) ?: template?.colors,
        )
    }

    override fun serialize(context: ParsingContext, value: VariantPayload): JSONObject = serializeTemplate(context, value)

    fun serializeTemplate(context: ParsingContext, value: VariantPayload): JSONObject =
        component.gradientJsonParser.value.write(context, value)

    companion object {
        @JvmField val COLORS_VALIDATOR: ListValidator<Int> = ListValidator { it.size >= 2 }
    }
}
