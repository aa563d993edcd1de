/*
 * Describes an image template whose seven properties are template fields of any type, and writes
 * it to JSON by handing itself to a serializer from the shared built-in parser component.
 */
package com.zaldavik.drama

import com.yandex.div.internal.template.Field
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.JsonTemplate
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext

import org.json.JSONObject

class ImageTemplate(
    val alpha: Field<*>,
    val contentAlignmentHorizontal: Field<*>,
    val contentAlignmentVertical: Field<*>,
    val preloadRequired: Field<*>,
    val scale: Field<*>,
    val visibility: Field<*>,
    val source: Field<*>
) : JSONSerializable, JsonTemplate<JSONSerializable> {
    /**
     * Serialization uses the shared built-in parsing context, so the produced JSON depends on that
     * context and not only on this object's fields.
     */
    override fun writeToJSON(): JSONObject {
        return builtInParserComponent.Z2Z52.value.serialize(builtInParsingContext, this)
    }

    private companion object {
        init {
            Expression.constant(1.0)
            Expression.constant(HorizontalAlignment.CENTER)
            Expression.constant(VerticalAlignment.CENTER)
            Expression.constant(false)
            Expression.constant(ContentScaleMode.FILL)
        }
    }
}
