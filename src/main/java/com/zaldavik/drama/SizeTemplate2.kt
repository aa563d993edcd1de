package com.zaldavik.drama

import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.JsonTemplate
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext
import org.json.JSONObject

/**
 * The template of a size: fixed ([FixedSize]) or without end ([DivValueWrapper]); read and written by
 * [SizeTypeSerializer]. Abstract rather than sealed, as DivValueWrapper is a Java class.
 */
abstract class SizeTemplate2 : JSONSerializable, JsonTemplate<Any> {
    override fun writeToJSON(): JSONObject =
        builtInParserComponent.sizeTemplateSerializer.value.serialize(builtInParsingContext, this)
}

class FixedSize(@JvmField val payload: UnitValueTemplate) : SizeTemplate2()

/** A size without end has no properties of its own. */
class InfinitySizeValue
