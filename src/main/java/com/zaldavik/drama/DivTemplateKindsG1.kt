package com.zaldavik.drama

import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.JsonTemplate
import com.yandex.div.serialization.ParsingContext
import org.json.JSONObject

// The kinds of a div's template ([DivTemplateWrapper2]) beside ContentHolder2 and ActionWrapper3: each
// holds the template of its kind as value (DivTemplateWrapper2.unwrap reads nothing else).

class ImageWrapper(@JvmField val value: JsonTemplate<*>) : DivTemplateWrapper2()

class GalleryWrapper(@JvmField val value: JsonTemplate<*>) : DivTemplateWrapper2()

class SeparatorWrapper(@JvmField val value: JsonTemplate<*>) : DivTemplateWrapper2()

class NodeWrapper(@JvmField val value: JsonTemplate<*>) : DivTemplateWrapper2()

class DataWrapper(@JvmField val value: JsonTemplate<*>) : DivTemplateWrapper2()

class HeaderWrapper(@JvmField val value: JsonTemplate<*>) : DivTemplateWrapper2()

class LinearWrapper(@JvmField val value: JsonTemplate<*>) : DivTemplateWrapper2()

class RowWrapper(@JvmField val value: JsonTemplate<*>) : DivTemplateWrapper2()

class PagerWrapper(@JvmField val value: JsonTemplate<*>) : DivTemplateWrapper2()

class EditTextWrapper(@JvmField val value: JsonTemplate<*>) : DivTemplateWrapper2()

class JsonWrapper(@JvmField val value: JsonTemplate<*>) : DivTemplateWrapper2()

class OutlineWrapper(@JvmField val value: JsonTemplate<*>) : DivTemplateWrapper2()

class QuoteWrapper(@JvmField val value: JsonTemplate<*>) : DivTemplateWrapper2()

class KeyWrapper(@JvmField val value: JsonTemplate<*>) : DivTemplateWrapper2()

class MarkerWrapper(@JvmField val value: JsonTemplate<*>) : DivTemplateWrapper2()

/** The template a container kind ([ContentHolder2]) holds; no members are read. */
class ContainerTemplate2 : JsonTemplate<Any>

/** Writes a div's template ([DivTemplateWrapper2]) as the JSON of the template of its kind. */
class TemplateSerializerComponent {
    fun writeToJson(context: ParsingContext, value: DivTemplateWrapper2): JSONObject = when (val template = value.unwrap()) {
        is JSONSerializable -> template.writeToJSON()
        else -> FieldTemplateWriter.write(context, template)
    }
}

/**
 * A background's template ([TemplateResolverImpl]): its kinds hold the entity that gives the values the data
 * leaves out, as GradientParser.resolveTemplate and RadialGradientParser.resolveTemplate take one.
 */
abstract class VariantTemplate : JsonTemplate<Any>

class DelegatingTemplate(@JvmField val value: VariantPayload) : VariantTemplate()

class GradientVariantTemplate(@JvmField val value: RadialGradient) : VariantTemplate()

class ObjectTemplate(@JvmField val value: ExpressionBundle) : VariantTemplate()

class ContainerVariantTemplate(@JvmField val value: Payload) : VariantTemplate()

class RuleTemplate(@JvmField val value: LayoutProviderData) : VariantTemplate()

/** The JSON of [template] with [data]'s own keys over it: the template gives what the data leaves out. */
internal fun withTemplate(template: JSONSerializable, data: JSONObject): JSONObject {
    val json = template.writeToJSON()
    data.keys().forEach { json.put(it, data.get(it)) }
    return json
}

/** Reads an image background from [data] over its template. */
class ObjectParser(private val component: ParserComponent) {
    fun parse(context: ParsingContext, template: ExpressionBundle, data: JSONObject): ExpressionBundle =
        component.zZZz2.value.deserialize(context, withTemplate(template, data))
}

/** Reads a solid background from [data] over its template. */
class ContainerParser {
    companion object {
        @JvmStatic
        fun parse(context: ParsingContext, template: Payload, data: JSONObject): Payload =
            SolidColorSerializer.fromJson(context, withTemplate(template, data))
    }
}

/** Reads a nine-patch background from [data] over its template. */
class RuleParser(private val component: ParserComponent) {
    fun parse(context: ParsingContext, template: LayoutProviderData, data: JSONObject): LayoutProviderData =
        component.ninePatchParser.value.deserialize(context, withTemplate(template, data))
}
