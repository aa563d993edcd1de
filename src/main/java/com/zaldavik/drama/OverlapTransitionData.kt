package com.zaldavik.drama

import com.yandex.div.internal.parser.ANY_TO_BOOLEAN
import com.yandex.div.internal.parser.JsonFieldParser
import com.yandex.div.internal.parser.JsonPropertyParser
import com.yandex.div.internal.parser.NUMBER_TO_DOUBLE
import com.yandex.div.internal.parser.TYPE_HELPER_BOOLEAN
import com.yandex.div.internal.parser.TYPE_HELPER_DOUBLE
import com.yandex.div.internal.template.Field
import com.yandex.div.json.JsonTemplate
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.ParsingContext
import com.yandex.div.serialization.restrictPropertyOverride
import org.json.JSONObject

/**
 * The template of pages that slide over each other ("overlap"): the easing, the alpha and scale of the
 * next and previous page, and whether the order of the stack is reversed.
 */
class OverlapTransitionData(
    @JvmField val interpolator: Field<Expression<EasingType>>,
    @JvmField val nextPageAlpha: Field<Expression<Double>>,
    @JvmField val nextPageScale: Field<Expression<Double>>,
    @JvmField val previousPageAlpha: Field<Expression<Double>>,
    @JvmField val previousPageScale: Field<Expression<Double>>,
    @JvmField val reversedStackingOrder: Field<Expression<Boolean>>,
) : JsonTemplate<Any>

/** Reads and writes an [OverlapTransitionData] over the template it inherits from; alpha and scale lie in 0..1. */
class OverlapTransitionParser {
    fun deserialize(context: ParsingContext, parent: OverlapTransitionData?, data: JSONObject): OverlapTransitionData {
        val allow = context.allowPropertyOverride
        val restricted = context.restrictPropertyOverride()
        fun fraction(key: String, parentField: Field<Expression<Double>>?) = JsonFieldParser.readOptionalFieldWithExpression(
            restricted, data, key, TYPE_HELPER_DOUBLE, allow, parentField, NUMBER_TO_DOUBLE, { it in 0.0..1.0 })
        return OverlapTransitionData(
            JsonFieldParser.readOptionalFieldWithExpression(restricted, data, "interpolator", ChangeBoundsValue.EASING_TYPE_HELPER, allow,
                parent?.interpolator, ChangeBoundsValue.EASING_FROM_STRING),
            fraction("next_page_alpha", parent?.nextPageAlpha),
            fraction("next_page_scale", parent?.nextPageScale),
            fraction("previous_page_alpha", parent?.previousPageAlpha),
            fraction("previous_page_scale", parent?.previousPageScale),
            JsonFieldParser.readOptionalFieldWithExpression(restricted, data, "reversed_stacking_order", TYPE_HELPER_BOOLEAN, allow,
                parent?.reversedStackingOrder, ANY_TO_BOOLEAN),
        )
    }

    fun serialize(context: ParsingContext, value: OverlapTransitionData): JSONObject {
        val json = JSONObject()
        JsonFieldParser.writeExpressionField(context, json, "interpolator", value.interpolator) { it.kind }
        JsonFieldParser.writeExpressionField(context, json, "next_page_alpha", value.nextPageAlpha) { it }
        JsonFieldParser.writeExpressionField(context, json, "next_page_scale", value.nextPageScale) { it }
        JsonFieldParser.writeExpressionField(context, json, "previous_page_alpha", value.previousPageAlpha) { it }
        JsonFieldParser.writeExpressionField(context, json, "previous_page_scale", value.previousPageScale) { it }
        JsonFieldParser.writeExpressionField(context, json, "reversed_stacking_order", value.reversedStackingOrder) { it }
        JsonPropertyParser.write(context, json, "type", "overlap")
        return json
    }
}
