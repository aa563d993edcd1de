/*
 * Describes a value with its dimension unit as two template fields, and serializes them to JSON
 * through the built-in parsing context as a unit entry and a value entry.
 */
package com.zaldavik.drama

import com.yandex.div.internal.parser.JsonFieldParser
import com.yandex.div.internal.template.Field
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.JsonTemplate
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext
import org.json.JSONObject

class UnitValueTemplate(
    @JvmField val unit: Field<Expression<DimensionUnit>>,
    @JvmField val value: Field<Expression<Long>>
) : JSONSerializable, JsonTemplate<Alignment2> {

    override fun writeToJSON(): JSONObject {
        val _component = builtInParserComponent
        val _context = builtInParsingContext
        _component.z52Z.value
        return JSONObject().apply {
            // The unit goes through DimensionUnit.DEFAULT_UNIT, so the JSON holds its string form,
            // not the enum object.
            JsonFieldParser.writeExpressionField(_context, this, "unit", unit, DimensionUnit.DEFAULT_UNIT)
            // The Long value is written without a converter, unlike the unit above.
            JsonFieldParser.writeExpressionField(_context, this, "value", value)
        }
    }

    companion object {
        val UNIT_DEFAULT_VALUE = Expression.constant(DimensionUnit.DP)
    }
}
