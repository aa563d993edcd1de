package com.zaldavik.drama

import com.yandex.div.internal.parser.JsonFieldResolver
import com.yandex.div.internal.parser.NUMBER_TO_INT
import com.yandex.div.internal.parser.TYPE_HELPER_INT
import com.yandex.div.serialization.ParsingContext
import org.json.JSONObject

/** Builds how often something repeats ([Values]) from its template: a fixed count ([FixedSize]) or without end. */
class CountTemplateResolver {
    fun deserialize(context: ParsingContext, template: SizeTemplate2, data: JSONObject): Values = when (template) {
        is FixedSize -> NumberValue(
            ExpressionHolder3(JsonFieldResolver.resolveExpression(context, template.payload.value, data, "value", TYPE_HELPER_INT,
                NUMBER_TO_INT, { it >= 0 }))
        )
        else -> DivValueNumber(ValueNumberSpec())
    }
}
