package com.zaldavik.drama

import com.yandex.div.internal.parser.ANY_TO_BOOLEAN
import com.yandex.div.internal.parser.ANY_TO_URI
import com.yandex.div.internal.parser.JsonExpressionParser
import com.yandex.div.internal.parser.JsonPropertyParser
import com.yandex.div.internal.parser.NUMBER_TO_DOUBLE
import com.yandex.div.internal.parser.TYPE_HELPER_BOOLEAN
import com.yandex.div.internal.parser.TYPE_HELPER_DOUBLE
import com.yandex.div.internal.parser.TYPE_HELPER_URI
import com.yandex.div.internal.parser.TypeHelper
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.Deserializer
import com.yandex.div.serialization.ParsingContext
import com.yandex.div.serialization.Serializer
import org.json.JSONObject

/** Reads and writes an image background ([ExpressionBundle], type "image"): the image, its alpha, alignment, filters and scale. */
class ExpressionBundleParser(private val component: ParserComponent) :
    Serializer<JSONObject, ExpressionBundle>, Deserializer<JSONObject, ExpressionBundle> {

    override fun deserialize(context: ParsingContext, data: JSONObject): ExpressionBundle = ExpressionBundle(
        JsonExpressionParser.readOptionalExpression(context, data, "alpha", TYPE_HELPER_DOUBLE, NUMBER_TO_DOUBLE,
            { it in 0.0..1.0 }, ALPHA_DEFAULT) ?: ALPHA_DEFAULT,
        JsonExpressionParser.readOptionalExpression(context, data, "content_alignment_horizontal", HORIZONTAL_HELPER,
            { name: String -> HorizontalAlignment.values().firstOrNull { it.value == name } }, HORIZONTAL_DEFAULT) ?: HORIZONTAL_DEFAULT,
        JsonExpressionParser.readOptionalExpression(context, data, "content_alignment_vertical", VERTICAL_HELPER,
            { name: String -> VerticalAlignment.values().firstOrNull { it.value == name } }, VERTICAL_DEFAULT) ?: VERTICAL_DEFAULT,
        JsonPropertyParser.readOptionalList(context, data, "filters", component.filterParser),
        JsonExpressionParser.readOptionalExpression(context, data, "preload_required", TYPE_HELPER_BOOLEAN, ANY_TO_BOOLEAN,
            PRELOAD_DEFAULT) ?: PRELOAD_DEFAULT,
        JsonExpressionParser.readOptionalExpression(context, data, "scale", SCALE_HELPER,
            { name: String -> ContentScaleMode.values().firstOrNull { it.apiName == name } }, SCALE_DEFAULT) ?: SCALE_DEFAULT,
        JsonExpressionParser.readExpression(context, data, "image_url", TYPE_HELPER_URI, ANY_TO_URI),
    )

    override fun serialize(context: ParsingContext, value: ExpressionBundle): JSONObject {
        val json = JSONObject()
        JsonExpressionParser.writeExpression(context, json, "alpha", value.alpha)
        JsonExpressionParser.writeExpression(context, json, "content_alignment_horizontal", value.horizontalAlignment) { it.value }
        JsonExpressionParser.writeExpression(context, json, "content_alignment_vertical", value.verticalAlignment) { it.value }
        JsonPropertyParser.writeList(context, json, "filters", value.filters, component.filterParser)
        JsonExpressionParser.writeExpression(context, json, "image_url", value.extra)
        JsonExpressionParser.writeExpression(context, json, "preload_required", value.clipChildren)
        JsonExpressionParser.writeExpression(context, json, "scale", value.scale) { it.apiName }
        JsonPropertyParser.write(context, json, "type", "image")
        return json
    }

    private companion object {
        val ALPHA_DEFAULT: Expression<Double> = Expression.constant(1.0)
        val HORIZONTAL_DEFAULT: Expression<HorizontalAlignment> = Expression.constant(HorizontalAlignment.CENTER)
        val VERTICAL_DEFAULT: Expression<VerticalAlignment> = Expression.constant(VerticalAlignment.CENTER)
        val PRELOAD_DEFAULT: Expression<Boolean> = Expression.constant(false)
        val SCALE_DEFAULT: Expression<ContentScaleMode> = Expression.constant(ContentScaleMode.FILL)
        val HORIZONTAL_HELPER: TypeHelper<HorizontalAlignment> = TypeHelper.from(HorizontalAlignment.CENTER) { it is HorizontalAlignment }
        val VERTICAL_HELPER: TypeHelper<VerticalAlignment> = TypeHelper.from(VerticalAlignment.CENTER) { it is VerticalAlignment }
        val SCALE_HELPER: TypeHelper<ContentScaleMode> = TypeHelper.from(ContentScaleMode.FILL) { it is ContentScaleMode }
    }
}
