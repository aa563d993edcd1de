package com.zaldavik.drama

import com.yandex.div.internal.parser.ANY_TO_URI
import com.yandex.div.internal.parser.JsonFieldResolver
import com.yandex.div.internal.parser.TYPE_HELPER_URI
import com.yandex.div.serialization.ParsingContext
import org.json.JSONObject

/** Resolves a url value template ([TemplateWriter]) with its data into the value's url expression. */
class UrlValueResolver {
    fun resolve(context: ParsingContext, template: TemplateWriter, data: JSONObject): ExpressionValue =
        ExpressionValue(JsonFieldResolver.resolveExpression(context, template.field, data, "value", TYPE_HELPER_URI, ANY_TO_URI))
}
