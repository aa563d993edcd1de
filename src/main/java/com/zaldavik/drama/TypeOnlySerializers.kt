package com.zaldavik.drama

import com.yandex.div.internal.parser.JsonExpressionParser
import com.yandex.div.internal.parser.JsonPropertyParser
import com.yandex.div.internal.parser.NUMBER_TO_DOUBLE
import com.yandex.div.internal.parser.TYPE_HELPER_DOUBLE
import com.yandex.div.serialization.Deserializer
import com.yandex.div.serialization.ParsingContext
import com.yandex.div.serialization.Serializer
import com.yandex.div.serialization.TemplateDeserializer
import org.json.JSONObject

/** Reads and writes the scroll destination "end" ([CachedHashable2]): it has no properties besides its type. */
class Factory9 : Serializer<JSONObject, CachedHashable2>, Deserializer<JSONObject, CachedHashable2> {
    override fun serialize(context: ParsingContext, value: CachedHashable2): JSONObject =
        BuilderFinisher.createJsonObject(context, "type", "end")

    override fun deserialize(context: ParsingContext, data: JSONObject): CachedHashable2 = CachedHashable2()
}

/** Reads and writes the template of the scroll destination "end" ([EndTypeJson]): it has no properties besides its type. */
class Factory10 : Serializer<JSONObject, EndTypeJson>, TemplateDeserializer<JSONObject, EndTypeJson> {
    override fun serialize(context: ParsingContext, value: EndTypeJson): JSONObject =
        BuilderFinisher.createJsonObject(context, "type", "end")

    override fun deserialize(context: ParsingContext, parent: EndTypeJson?, data: JSONObject): EndTypeJson = EndTypeJson()
}

/**
 * Reads and writes a "wrap_content" size ([WrapContentSize]) and its template ([WrapContentSizeTemplate]): neither has
 * properties besides its type.
 */
class WrapContentSizeSerializer : Serializer<JSONObject, Any>, Deserializer<JSONObject, WrapContentSize>,
    TemplateDeserializer<JSONObject, WrapContentSizeTemplate> {
    override fun serialize(context: ParsingContext, value: Any): JSONObject =
        BuilderFinisher.createJsonObject(context, "type", "wrap_content")

    override fun deserialize(context: ParsingContext, data: JSONObject): WrapContentSize = WrapContentSize()

    override fun deserialize(context: ParsingContext, parent: WrapContentSizeTemplate?, data: JSONObject): WrapContentSizeTemplate =
        WrapContentSizeTemplate()
}

/** Reads and writes the dashed stroke style ([DashedTemplate]): it has no properties besides its type. */
class DashedSerializer : Serializer<JSONObject, DashedTemplate>, Deserializer<JSONObject, DashedTemplate> {
    override fun serialize(context: ParsingContext, value: DashedTemplate): JSONObject =
        BuilderFinisher.createJsonObject(context, "type", "dashed")

    override fun deserialize(context: ParsingContext, data: JSONObject): DashedTemplate = DashedTemplate()
}

/** Reads and writes an aspect [RatioExpression]: its "ratio", a number. */
class RatioExpressionSerializer : Serializer<JSONObject, RatioExpression>, Deserializer<JSONObject, RatioExpression> {
    override fun serialize(context: ParsingContext, value: RatioExpression): JSONObject = value.writeToJSON()

    override fun deserialize(context: ParsingContext, data: JSONObject): RatioExpression =
        RatioExpression(JsonExpressionParser.readExpression(context, data, "ratio", TYPE_HELPER_DOUBLE, NUMBER_TO_DOUBLE))
}

/** Reads and writes a [TypedNamedValue]: its "name" and its "type" ([ValueType] by its JSON name). */
class MappingProvider : Serializer<JSONObject, TypedNamedValue>, Deserializer<JSONObject, TypedNamedValue> {
    override fun serialize(context: ParsingContext, value: TypedNamedValue): JSONObject = value.writeToJSON()

    override fun deserialize(context: ParsingContext, data: JSONObject): TypedNamedValue =
        TypedNamedValue(JsonPropertyParser.read(context, data, "name"), JsonPropertyParser.read(context, data, "type", ValueType.FROM_STRING))
}
