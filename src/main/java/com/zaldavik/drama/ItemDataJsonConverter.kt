package com.zaldavik.drama

import com.yandex.div.internal.parser.COLOR_INT_TO_STRING
import com.yandex.div.internal.parser.JsonExpressionParser
import com.yandex.div.internal.parser.JsonPropertyParser
import com.yandex.div.serialization.ParsingContext
import org.json.JSONObject

/** Writes an [ItemData] (a text's font and colour) back to JSON, under the keys [DivTextJsonResolver] reads them by. */
class ItemDataJsonConverter {
    fun serializeItem(context: ParsingContext, value: ItemData): JSONObject {
        val json = JSONObject()
        JsonExpressionParser.writeExpression(context, json, "font_family", value.fontFamily)
        JsonExpressionParser.writeExpression(context, json, "font_size", value.fontSize)
        JsonExpressionParser.writeExpression(context, json, "font_size_unit", value.fontSizeUnit, DimensionUnit.DEFAULT_UNIT)
        JsonExpressionParser.writeExpression(context, json, "font_variation_settings", value.extras)
        JsonExpressionParser.writeExpression(context, json, "font_weight", value.fontWeight) { it.cssName }
        JsonExpressionParser.writeExpression(context, json, "letter_spacing", value.letterSpacing)
        JsonExpressionParser.writeExpression(context, json, "line_height", value.lineHeight)
        JsonPropertyParser.write(context, json, "offset", value.offset?.writeToJSON())
        JsonExpressionParser.writeExpression(context, json, "text_color", value.textColor, COLOR_INT_TO_STRING)
        return json
    }
}
