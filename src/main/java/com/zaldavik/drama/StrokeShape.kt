package com.zaldavik.drama

import com.yandex.div.data.Hashable
import com.yandex.div.json.JSONSerializable
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext
import org.json.JSONObject

/** The style of a stroke's line: solid ([SolidShape]) or dashed ([DashedShape]); read and written by [FillJsonConverter]. */
sealed class StrokeShape : JSONSerializable, Hashable {
    override fun hash(): Int = this::class.hashCode()

    override fun writeToJSON(): JSONObject =
        builtInParserComponent.strokeShapeConverter.value.serialize(builtInParsingContext, this)
}

class SolidShape(@JvmField val template: SolidValue) : StrokeShape()

class DashedShape(@JvmField val template: DashedValue) : StrokeShape()

/** A solid line has no properties of its own. */
class SolidValue

/** A dashed line has no properties of its own. */
class DashedValue

/** Turns a registered stroke-style template into its style. */
class StrokeTemplateResolver {
    fun resolve(template: SerializableTemplate6): StrokeShape = when (template) {
        is SolidStrokeTemplate -> SolidShape(SolidValue())
        else -> DashedShape(DashedValue())
    }
}
