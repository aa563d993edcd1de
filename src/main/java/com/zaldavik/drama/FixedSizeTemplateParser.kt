package com.zaldavik.drama

import com.yandex.div.internal.parser.JsonFieldParser
import com.yandex.div.internal.parser.NUMBER_TO_INT
import com.yandex.div.internal.parser.TYPE_HELPER_INT
import com.yandex.div.serialization.ParsingContext
import com.yandex.div.serialization.restrictPropertyOverride
import org.json.JSONObject

/** Reads and writes the template of a fixed size ([UnitValueTemplate]): its unit and value, each possibly from a parent template. */
class FixedSizeTemplateParser {
    fun parse(context: ParsingContext, parent: UnitValueTemplate?, json: JSONObject): UnitValueTemplate {
        val allowOverride = context.allowPropertyOverride
        val restricted = context.restrictPropertyOverride()
        return UnitValueTemplate(
            JsonFieldParser.readOptionalFieldWithExpression(restricted, json, "unit", ExpressionDefaults9.CORNER_RADIUS_TYPE_HELPER,
                allowOverride, parent?.unit, { name: String -> DimensionUnit.DEFAULT_VALUE(name) as DimensionUnit? }),
            JsonFieldParser.readFieldWithExpression(restricted, json, "value", TYPE_HELPER_INT, allowOverride, parent?.value, NUMBER_TO_INT),
        )
    }

    fun serialize(context: ParsingContext, value: UnitValueTemplate): JSONObject {
        val json = JSONObject()
        JsonFieldParser.writeExpressionField(context, json, "unit", value.unit, DimensionUnit.DEFAULT_UNIT)
        JsonFieldParser.writeExpressionField(context, json, "value", value.value)
        return json.put("type", "fixed")
    }
}
