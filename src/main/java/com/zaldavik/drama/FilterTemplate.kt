package com.zaldavik.drama

import com.yandex.div.internal.parser.JsonFieldParser
import com.yandex.div.internal.parser.JsonPropertyParser
import com.yandex.div.internal.parser.NUMBER_TO_INT
import com.yandex.div.internal.parser.TYPE_HELPER_INT
import com.yandex.div.internal.template.Field
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.JsonTemplate
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.ParsingContext
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext
import com.yandex.div.serialization.restrictPropertyOverride
import org.json.JSONObject

/** The template of an image filter: a blur ([BlurTemplate]) or a mirror in right-to-left layouts ([RtlMirrorTemplate]). */
sealed class FilterTemplate : JSONSerializable, JsonTemplate<Any> {
    override fun writeToJSON(): JSONObject =
        builtInParserComponent.filterTemplateConverter.value.serialize(builtInParsingContext, this)
}

class BlurTemplate(@JvmField val value: BlurValue) : FilterTemplate()

class RtlMirrorTemplate(@JvmField val value: RtlMirrorValue) : FilterTemplate()

/** The template of a blur: its radius. */
class BlurValue(@JvmField val radius: Field<Expression<Long>>)

/** The mirror filter has no properties of its own. */
class RtlMirrorValue

/** Reads and writes a [BlurValue]. */
class BlurValueParser {
    fun readTemplate(context: ParsingContext, parent: BlurValue?, json: JSONObject): BlurValue = BlurValue(
        JsonFieldParser.readFieldWithExpression(context.restrictPropertyOverride(), json, "radius", TYPE_HELPER_INT,
            context.allowPropertyOverride, parent?.radius, NUMBER_TO_INT)
    )

    fun writeTemplate(context: ParsingContext, value: BlurValue): JSONObject {
        val json = JSONObject()
        JsonFieldParser.writeExpressionField(context, json, "radius", value.radius)
        JsonPropertyParser.write(context, json, "type", "blur")
        return json
    }
}
