package com.zaldavik.drama

import com.yandex.div.internal.parser.TypeHelper
import com.yandex.div.json.expressions.Expression

internal object DefaultUnitValues{
    // Default values for properties
    val defaultUnit = Expression.constant(DimensionUnit.DP)

    // Type helper for property of enum type
    val unitTypeHelper = TypeHelper.from(
        DimensionUnit.DP,
        EnumParsers.unitParser
    )

}
