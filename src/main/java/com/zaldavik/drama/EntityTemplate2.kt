/*
 * Holds three template fields and produces its JSON by passing itself, together with the shared
 * built-in parsing context, to a serializer obtained from the built-in parser component.
 */
package com.zaldavik.drama

import com.yandex.div.internal.template.Field
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.JsonTemplate
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext

import org.json.JSONObject

class EntityTemplate2(
    val titleField: Field<*>,
    val urlField: Field<*>,
    val colorField: Field<*>
) : JSONSerializable, JsonTemplate<Any> {
    companion object {
        init {
            Expression.constant(true)
        }
    }

    override fun writeToJSON(): JSONObject {
        // Reads the serializer through .value on every call and passes this whole template to it.
        return builtInParserComponent.z2Z52.value.serialize(builtInParsingContext, this)
    }
}
