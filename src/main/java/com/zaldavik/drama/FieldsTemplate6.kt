/*
 * Carries four template fields, the last typed as Boolean, and produces its JSON form by handing
 * itself and the built-in parsing context to RegexValidatorSerializer2.writeJson.
 */
package com.zaldavik.drama

import com.yandex.div.internal.template.Field
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.JsonTemplate
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext
import org.json.JSONObject

class FieldsTemplate6(
    @JvmField val firstField: Field<*>,
    @JvmField val secondField: Field<*>,
    @JvmField val thirdField: Field<*>,
    @JvmField val fourthField: Field<Boolean>
) : JSONSerializable, JsonTemplate<FieldsTemplate6> {

    override fun writeToJSON(): JSONObject {
        return RegexValidatorSerializer2.writeJson(builtInParsingContext, this)
    }

    internal companion object {
        private val constFalse = Expression.constant(false)
    }
}
