/*
 * Shared defaults for an alignment-named value: a constant DP expression, and a type helper that
 * checks values with TypeConstants.unitValidator.
 */
package com.zaldavik.drama

import com.yandex.div.internal.parser.TypeHelper
import com.yandex.div.json.expressions.Expression

abstract class ExpressionDefaults5 {

    companion object {
        val DEFAULT_ALIGNMENT = Expression.constant(DimensionUnit.DP)
        val ALIGNMENT_TYPE_HELPER = TypeHelper.Companion.from(DimensionUnit.DP, TypeConstants.unitValidator)
    }

}
