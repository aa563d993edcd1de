/*
 * Carries eleven untyped template fields for one entity's name, value, type, size, spacing,
 * alignment, color, style and visibility, and produces its JSON form by handing the whole object,
 * with builtInParsingContext, to the serializer obtained from builtInParserComponent.zzZ.
 */
package com.zaldavik.drama

import com.yandex.div.internal.template.Field
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.JsonTemplate
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext

import org.json.JSONObject

class EntityTemplate3(
    val nameField: Field<*>,
    val valueField: Field<*>,
    val typeField: Field<*>,
    val widthField: Field<*>,
    val heightField: Field<*>,
    val marginField: Field<*>,
    val paddingField: Field<*>,
    val alignmentField: Field<*>,
    val colorField: Field<*>,
    val styleField: Field<*>,
    val visibilityField: Field<*>
) : JSONSerializable, JsonTemplate<Any> {

    /**
     * Serialization is fully delegated, so this method reads none of the fields itself.
     */
    override fun writeToJSON(): JSONObject =
        builtInParserComponent.zzZ.value.serialize(builtInParsingContext, this)

    private companion object {
        init {
            Expression.constant(true)
        }
    }
}
