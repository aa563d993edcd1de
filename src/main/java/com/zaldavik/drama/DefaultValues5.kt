/*
 * Defaults for a coverage-mode field: a constant PARTIAL expression, a type helper validated by
 * CoverageMode.isCoverageMode, and a holder for 20.
 */
package com.zaldavik.drama

import com.yandex.div.internal.parser.TypeHelper
import com.yandex.div.json.expressions.Expression

abstract class DefaultValues5 {
    companion object {
        val defaultText: Expression<Any> = Expression.constant(CoverageMode.PARTIAL)
        val defaultTypeHelper: TypeHelper<Any> = TypeHelper.from(CoverageMode.PARTIAL, CoverageMode.isCoverageMode)
        val defaultLimits: ConstantHolder = ConstantHolder(20)
    }
}
