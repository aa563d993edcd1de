package com.zaldavik.drama

import com.yandex.div.internal.parser.COLOR_INT_TO_STRING
import com.yandex.div.internal.parser.JsonFieldParser
import com.yandex.div.internal.parser.JsonPropertyParser
import com.yandex.div.internal.parser.STRING_TO_COLOR_INT
import com.yandex.div.internal.parser.TYPE_HELPER_COLOR
import com.yandex.div.internal.template.Field
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.JsonTemplate
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.ParsingContext
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext
import com.yandex.div.serialization.restrictPropertyOverride
import org.json.JSONObject

/** The template of a text range's background: solid ([SolidShapeEntity]) or a cloud ([CloudShapeEntity]); read and written by [ShapeConverter]. */
sealed class ShapeEntity : JSONSerializable, JsonTemplate<Any> {
    override fun writeToJSON(): JSONObject =
        builtInParserComponent.shapeEntityConverter.value.serializeShape(builtInParsingContext, this)
}

class SolidShapeEntity(@JvmField val edge: SolidShapeTemplate) : ShapeEntity()

class CloudShapeEntity(@JvmField val cloud: CloudEntity) : ShapeEntity()

/** The template of a solid background: its colour. Read and written by [EdgeSerializer]. */
class SolidShapeTemplate(@JvmField val color: Field<Expression<Int>>) : JSONSerializable, JsonTemplate<Any> {
    override fun writeToJSON(): JSONObject =
        builtInParserComponent.edgeSerializer.value.writeEdge(builtInParsingContext, this)
}

/** The template of a cloud background: colour, corner radius and paddings. Read and written by [CloudSerializer]. */
class CloudEntity(
    @JvmField val color: Field<Expression<Int>>,
    @JvmField val cornerRadius: Field<Expression<Long>>,
    @JvmField val paddings: Field<*>,
) : JSONSerializable, JsonTemplate<Any> {
    override fun writeToJSON(): JSONObject =
        builtInParserComponent.cloudSerializer.value.writeCloudJson(builtInParsingContext, this)
}

class EdgeSerializer {
    fun readEdge(context: ParsingContext, parent: SolidShapeTemplate?, json: JSONObject): SolidShapeTemplate =
        SolidShapeTemplate(
            JsonFieldParser.readFieldWithExpression(context.restrictPropertyOverride(), json, "color", TYPE_HELPER_COLOR,
                context.allowPropertyOverride, parent?.color, STRING_TO_COLOR_INT)
        )

    fun writeEdge(context: ParsingContext, value: SolidShapeTemplate): JSONObject {
        val json = JSONObject()
        JsonFieldParser.writeExpressionField(context, json, "color", value.color, COLOR_INT_TO_STRING)
        JsonPropertyParser.write(context, json, "type", "solid")
        return json
    }
}
