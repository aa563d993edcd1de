/*
 * Shared parsing defaults for a dimension unit: a constant DP expression, a type helper that falls
 * back to DP and checks values with TypeChecks.isDimensionValue, and a validator factory built
 * with 20.
 */
package com.zaldavik.drama

import com.yandex.div.internal.parser.TypeHelper
import com.yandex.div.json.expressions.Expression

class DefaultsHolder {
    companion object {
        val defaultExpression: Expression<DimensionUnit> = Expression.constant(DimensionUnit.DP)
        val typeHelper: TypeHelper<DimensionUnit> = TypeHelper.from(DimensionUnit.DP, TypeChecks.isDimensionValue)
        val listValidator: DefaultValidatorFactory = DefaultValidatorFactory(20)
    }
}
