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
