/*
 * A template of four untyped fields that serializes itself to JSON by passing itself and the
 * built-in parsing context to a writer from the built-in parser component.
 */
package com.zaldavik.drama

import com.yandex.div.internal.template.Field
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.JsonTemplate
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext
import org.json.JSONObject

class ComponentTemplate3(
    val fieldA: Field<*>,
    val fieldB: Field<*>,
    val fieldC: Field<*>,
    val fieldD: Field<*>
) : JSONSerializable, JsonTemplate<JSONSerializable> {

    override fun writeToJSON(): JSONObject {
        val writer = builtInParserComponent.Zz5z2.value
        val context = builtInParsingContext
        return writer.serialize(context, this)
    }

    /**
     * Runs once at class initialization; the constant expression it builds is not kept.
     */
    companion object {
        init {
            Expression.constant(false)
        }
    }
}
