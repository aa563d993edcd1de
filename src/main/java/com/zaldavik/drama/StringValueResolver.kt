package com.zaldavik.drama

import com.yandex.div.internal.parser.JsonFieldResolver
import com.yandex.div.internal.parser.TYPE_HELPER_STRING
import com.yandex.div.serialization.ParsingContext
import org.json.JSONObject

/** Resolves a string value template ([ElementTemplateSerializer]) with its data into the value's string expression. */
class StringValueResolver {
    fun resolve(context: ParsingContext, template: ElementTemplateSerializer, data: JSONObject): ExpressionValueB =
        ExpressionValueB(JsonFieldResolver.resolveExpression(context, template.template, data, "value", TYPE_HELPER_STRING))
}
