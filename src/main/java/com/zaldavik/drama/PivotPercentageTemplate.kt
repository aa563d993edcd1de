package com.zaldavik.drama

import com.yandex.div.internal.template.Field
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.JsonTemplate
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext
import org.json.JSONObject

/** The template of a pivot at a percentage of the element's size. */
class PivotPercentageTemplate(@JvmField val value: Field<Expression<Double>>) : JSONSerializable, JsonTemplate<Any> {
    override fun writeToJSON(): JSONObject =
        builtInParserComponent.pivotPercentageTemplateWriter.value.serialize(builtInParsingContext, this)
}
