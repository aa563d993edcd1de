/*
 * Holds shared constant defaults: a DEFAULT merge strategy expression, a constant false
 * expression, the AUTO component role, and a type helper built from DEFAULT and
 * EnumConverter.overflowModeChecker.
 */
package com.zaldavik.drama

import com.yandex.div.internal.parser.TypeHelper
import com.yandex.div.json.expressions.Expression

abstract class DefaultExpressions {
    companion object {
        @JvmField
        val defaultExpression: Expression<MergeStrategy> = Expression.constant(MergeStrategy.DEFAULT)
        @JvmField
        val falseExpression: Expression<Boolean> = Expression.constant(false)
        @JvmField
        val autoMode: ComponentRole = ComponentRole.AUTO
        @JvmField
        val typeHelper: TypeHelper<MergeStrategy> = TypeHelper.from(MergeStrategy.DEFAULT, EnumConverter.overflowModeChecker)
    }
}
