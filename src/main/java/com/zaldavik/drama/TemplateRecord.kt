/*
 * Carries five div template fields and turns itself into JSON through the built-in parser
 * component's serializer, using the built-in parsing context.
 */
package com.zaldavik.drama

import com.yandex.div.internal.template.Field
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.JsonTemplate
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext

import org.json.JSONObject

class TemplateRecord(
    val titleField: Field<*>,
    val valueField: Field<*>,
    val durationField: Field<*>,
    val alphaField: Field<*>,
    val offsetField: Field<*>
) : JSONSerializable, JsonTemplate<Any> {
    /**
     * The serializer reads this record's fields, so the JSON layout is decided there rather than
     * in this class.
     */
    override fun writeToJSON(): JSONObject =
        builtInParserComponent.Z222Z.value.serialize(builtInParsingContext, this)


    companion object {
        // Default expressions are created when the class is loaded.
        init {
            Alignment2.DEFAULT
            // The constants pair with Alignment2.DEFAULT as 5, 10 and 10.
            Expression.constant(5L)
            Alignment2.DEFAULT
            Expression.constant(10L)
            Alignment2.DEFAULT
            Expression.constant(10L)
        }
    }
}
