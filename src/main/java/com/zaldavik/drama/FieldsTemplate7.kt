/*
 * Holds four DivKit template fields and turns itself into JSON by passing itself to a serializer
 * taken from the built-in parser component. Loading the companion builds a constant expression
 * that is not kept.
 */
package com.zaldavik.drama

import com.yandex.div.internal.template.Field
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.JsonTemplate
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext

import org.json.JSONObject

class FieldsTemplate7(
    val titleField: Field<*>,
    val subtitleField: Field<*>,
    val iconField: Field<*>,
    val visibilityField: Field<*>,
) : JSONSerializable, JsonTemplate<Any> {

    override fun writeToJSON(): JSONObject {
        // The cast fails with ClassCastException if the component holds a different serializer
        // type.
        return (builtInParserComponent.Z2z2.value as FieldsTemplate7Serializer).serialize(builtInParsingContext, this)
    }

    companion object {
        init {
            Expression.constant(CoverageMode.PARTIAL)
        }
    }
}
