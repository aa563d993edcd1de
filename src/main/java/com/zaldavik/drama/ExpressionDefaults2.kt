/*
 * Holds shared parsing defaults for a content-scale property: a constant expression of NONE, a
 * type helper with NONE as default that recognizes values via EnumParsers.isContentScale, and a
 * Validator.
 */
package com.zaldavik.drama

import com.yandex.div.internal.parser.TypeHelper
import com.yandex.div.json.expressions.Expression

abstract class ExpressionDefaults2 {
    companion object {
        @JvmField
        val defaultValue: Expression<ContentScale2>

        @JvmField
        val typeHelper: TypeHelper<ContentScale2>

        @JvmField
        val validator: Validator

        init {
            val defaultScale = ContentScale2.NONE
            defaultValue = Expression.constant(defaultScale)
            typeHelper = TypeHelper.from(defaultScale, EnumParsers.isContentScale)
            validator = Validator(2)
        }
    }
}
