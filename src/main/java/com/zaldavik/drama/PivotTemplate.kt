/*
 * Holds the pivot X, pivot Y and rotation template fields of a Div template and turns them into
 * JSON. Writing is handed to the built-in parser component's writer, together with the built-in
 * parsing context.
 */
package com.zaldavik.drama

import com.yandex.div.internal.template.Field
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.JsonTemplate
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext
import org.json.JSONObject

class PivotTemplate(
    pivotX: Field<*>,
    pivotY: Field<*>,
    rotation: Field<*>,
) : JSONSerializable, JsonTemplate<Any> {

    val pivotX: Field<*> = pivotX
    val pivotY: Field<*> = pivotY
    val rotation: Field<*> = rotation

    companion object {
        /**
         * Both pivot defaults are the constant 50.0.
         */
        private val pivotXDefaultValue = Expression.constant(50.0)
        private val pivotYDefaultValue = Expression.constant(50.0)
    }

    override fun writeToJSON(): JSONObject {
        // The writer reads the three fields from this instance.
        return builtInParserComponent.Zz2z2.value.write(builtInParsingContext, this)
    }
}
