/*
 * Holds a template with two optional fields, a double-valued expression and a long, and writes
 * itself to JSON through FixedSizeParser2 using the built-in parsing context.
 */
package com.zaldavik.drama

import com.yandex.div.internal.template.Field
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.JsonTemplate
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext

import org.json.JSONObject

class FixedSizeValue2(
    @JvmField val value: Field<Expression<Double>?>?,
    @JvmField val expression: Field<Long?>?
) : JSONSerializable, JsonTemplate<Any> {

    companion object {
        private val UNIT_DEFAULT: com.yandex.div.json.expressions.Expression<DimensionUnit> = Expression.constant(DimensionUnit.DP)
    }

    override fun writeToJSON(): JSONObject {
        val parser = builtInParserComponent.z52ZZ.value as FixedSizeParser2
        // The static toJson does the serialization, so the JSON reflects whatever the two fields
        // hold, including null.
        return FixedSizeParser2.toJson(builtInParsingContext, this)
    }
}
