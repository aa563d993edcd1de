/*
 * Shared constants for a dimension-unit field: a constant DP default expression, a type helper
 * that defaults to DP and checks values with the alternate unit validator, and a payload holding
 * 15.
 */
package com.zaldavik.drama

import com.yandex.div.internal.parser.TypeHelper
import com.yandex.div.json.expressions.Expression

abstract class DefaultAlignment {
    companion object {
        val defaultAlignment: Expression<DimensionUnit> = Expression.constant(DimensionUnit.DP)
        val alignmentTypeHelper: TypeHelper<DimensionUnit> = TypeHelper.from(DimensionUnit.DP, TypeValidators.DIMENSION_UNIT_ALT)
        val alignmentValidator: IntPayload = IntPayload(15)
    }
}
