/*
 * Shared defaults built once, when the companion is first used: a JsonParser, constant expressions
 * for the DP unit and for an alpha of 1.0, a TypeHelper that defaults to DP and checks values with
 * TypeChecks.isDimensionUnit, and a Validator.
 */
package com.zaldavik.drama

import com.yandex.div.internal.parser.TypeHelper
import com.yandex.div.json.expressions.Expression

abstract class DefaultValues6 {
    companion object {
        val defaultParser = JsonParser(ParserFactory())
        val defaultAlignment = Expression.constant(DimensionUnit.DP)
        val defaultAlpha = Expression.constant(1.0)
        val alignmentType = TypeHelper.from(
            DimensionUnit.DP,
            TypeChecks.isDimensionUnit
        )
        val defaultValidator = Validator(1)
    }
}
