package com.zaldavik.drama

import android.net.Uri
import com.yandex.div.internal.parser.ANY_TO_URI
import com.yandex.div.internal.parser.COLOR_INT_TO_STRING
import com.yandex.div.internal.parser.JsonFieldParser
import com.yandex.div.internal.parser.JsonPropertyParser
import com.yandex.div.internal.parser.NUMBER_TO_DOUBLE
import com.yandex.div.internal.parser.NUMBER_TO_INT
import com.yandex.div.internal.parser.STRING_TO_COLOR_INT
import com.yandex.div.internal.parser.TYPE_HELPER_COLOR
import com.yandex.div.internal.parser.TYPE_HELPER_DOUBLE
import com.yandex.div.internal.parser.TYPE_HELPER_INT
import com.yandex.div.internal.parser.TYPE_HELPER_STRING
import com.yandex.div.internal.parser.TYPE_HELPER_URI
import com.yandex.div.internal.parser.URI_TO_STRING
import com.yandex.div.internal.template.Field
import com.yandex.div.json.JsonTemplate
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.ParsingContext
import com.yandex.div.serialization.restrictPropertyOverride
import org.json.JSONObject

// The variable templates ([BaseResult]) that TemplateValueConverter reads and writes beside the tree's
// number, colour, dict and property kinds: each a name and a value of its type.

class StringTemplateData(@JvmField val name: Field<String>, @JvmField val value: Field<Expression<String>>) : JsonTemplate<Any>

class UrlTemplateData(@JvmField val name: Field<String>, @JvmField val value: Field<Expression<Uri>>) : JsonTemplate<Any>

class StringValueTemplate(@JvmField val template: StringTemplateData) : BaseResult()

class UrlValueTemplate(@JvmField val template: UrlTemplateData) : BaseResult()

class BooleanValueTemplate(@JvmField val template: BooleanVariableTemplate) : BaseResult()

class ArrayValueTemplate(@JvmField val template: ArrayValueTemplate2) : BaseResult()

class IntegerVariableTemplate(@JvmField val template: NameValueTemplate) : BaseResult()

/** Writes a variable's name, type and value. */
private fun writeVariable(context: ParsingContext, name: Field<String>, type: String, write: (JSONObject) -> Unit): JSONObject {
    val json = JSONObject()
    JsonFieldParser.writeField(context, json, "name", name)
    JsonPropertyParser.write(context, json, "type", type)
    write(json)
    return json
}

/** Reads a variable's name over its parent template's. */
private fun readName(context: ParsingContext, data: JSONObject, parent: Field<*>?): Field<String> =
    JsonFieldParser.readField(context.restrictPropertyOverride(), data, "name", context.allowPropertyOverride, parent)

class StringVariableSerializer {
    fun deserialize(context: ParsingContext, parent: StringTemplateData?, data: JSONObject): StringTemplateData = StringTemplateData(
        readName(context, data, parent?.name),
        JsonFieldParser.readFieldWithExpression(context.restrictPropertyOverride(), data, "value", TYPE_HELPER_STRING,
            context.allowPropertyOverride, parent?.value),
    )

    fun serialize(context: ParsingContext, value: StringTemplateData): JSONObject =
        writeVariable(context, value.name, "string") { JsonFieldParser.writeExpressionField(context, it, "value", value.value) }
}

class UrlVariableSerializer {
    fun deserialize(context: ParsingContext, parent: UrlTemplateData?, data: JSONObject): UrlTemplateData = UrlTemplateData(
        readName(context, data, parent?.name),
        JsonFieldParser.readFieldWithExpression(context.restrictPropertyOverride(), data, "value", TYPE_HELPER_URI,
            context.allowPropertyOverride, parent?.value, ANY_TO_URI),
    )

    fun serialize(context: ParsingContext, value: UrlTemplateData): JSONObject =
        writeVariable(context, value.name, "url") { JsonFieldParser.writeExpressionField(context, it, "value", value.value, URI_TO_STRING) }
}

class IntegerVariableSerializer {
    fun deserialize(context: ParsingContext, parent: NameValueTemplate?, data: JSONObject): NameValueTemplate = NameValueTemplate(
        readName(context, data, parent?.nameField),
        JsonFieldParser.readFieldWithExpression(context.restrictPropertyOverride(), data, "value", TYPE_HELPER_INT,
            context.allowPropertyOverride, parent?.valueField, NUMBER_TO_INT),
    )

    fun serialize(context: ParsingContext, value: NameValueTemplate): JSONObject =
        writeVariable(context, value.nameField, "integer") { JsonFieldParser.writeExpressionField(context, it, "value", value.valueField) }
}

class NumberTemplateSerializer {
    fun deserialize(context: ParsingContext, parent: FieldsTemplate?, data: JSONObject): FieldsTemplate = FieldsTemplate(
        readName(context, data, parent?.primary),
        JsonFieldParser.readFieldWithExpression(context.restrictPropertyOverride(), data, "value", TYPE_HELPER_DOUBLE,
            context.allowPropertyOverride, parent?.secondary, NUMBER_TO_DOUBLE),
    )

    fun serialize(context: ParsingContext, value: FieldsTemplate): JSONObject = Factory25().serialize(context, value)
}

class ColorTemplateSerializer {
    fun deserialize(context: ParsingContext, parent: ColorTemplate?, data: JSONObject): ColorTemplate = ColorTemplate(
        readName(context, data, parent?.name),
        JsonFieldParser.readFieldWithExpression(context.restrictPropertyOverride(), data, "value", TYPE_HELPER_COLOR,
            context.allowPropertyOverride, parent?.value, STRING_TO_COLOR_INT),
    )

    fun serialize(context: ParsingContext, value: ColorTemplate): JSONObject =
        writeVariable(context, value.name, "color") { JsonFieldParser.writeExpressionField(context, it, "value", value.value, COLOR_INT_TO_STRING) }
}
