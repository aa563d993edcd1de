package com.zaldavik.drama

import com.yandex.div.internal.template.Field
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.JsonTemplate
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext
import org.json.JSONObject

/** The template of a radial gradient's centre ([PositionValue]): fixed or relative; read and written by [DimensionConverter]. */
sealed class DimensionTemplate : JSONSerializable, JsonTemplate<PositionValue> {
    override fun writeToJSON(): JSONObject =
        builtInParserComponent.Zzzz2.value.serialize(builtInParsingContext, this)
}

class FixedSizeTemplate(@JvmField val value: UnitValueTemplate) : DimensionTemplate()

class RelativeSizeTemplate(@JvmField val value: RelativeSizeValue) : DimensionTemplate()

/** The template of a relative centre: its value. Read and written by [RelativeValueSerializer2]. */
class RelativeSizeValue(@JvmField val value: Field<Expression<Double>>) : JSONSerializable, JsonTemplate<RelativeSizeData> {
    override fun writeToJSON(): JSONObject =
        builtInParserComponent.relativeValueParser.value.writeRelativeJson(builtInParsingContext, this)
}
