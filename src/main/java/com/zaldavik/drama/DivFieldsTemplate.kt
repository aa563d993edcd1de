/*
 * Holds seven DivKit template fields and serializes itself to JSON. Serialization goes through the
 * built-in parser component's Z2Z entry with the built-in parsing context, passing this object as
 * the template. The companion keeps constant expressions and a type helper for the template mode.
 */
package com.zaldavik.drama

import com.yandex.div.internal.template.Field
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.JsonTemplate
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext

import org.json.JSONObject

class DivFieldsTemplate(
        val idField: Field<*>,
        val nameField: Field<*>,
        val urlField: Field<*>,
        val sizeField: Field<*>,
        val colorField: Field<*>,
        val visibilityField: Field<*>,
        val actionField: Field<*>
    ) : JSONSerializable, JsonTemplate<Any> {

        companion object {
            private val IntExp = Expression.constant(TemplateMode.DEFAULT)

            private val BoolExp = Expression.constant(false)

            private val ModeHelper = TemplateMode.TYPE_HELPER
        }

        override fun writeToJSON(): JSONObject {
            // Z2Z is lazy, so the serializer is created on first use.
            return builtInParserComponent.Z2Z.value.serialize(builtInParsingContext, this)
        }
    }
