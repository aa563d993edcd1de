/*
 * Holds shared constant expressions and type helpers that serve as fallbacks when alignment,
 * content scale, alpha and flag properties are parsed.
 */
package com.zaldavik.drama

import com.yandex.div.internal.parser.TypeHelper
import com.yandex.div.json.expressions.Expression

object ExpressionDefaults7 {

    val DEFAULT_ALPHA = Expression.constant(1.0)
    val DEFAULT_HORIZONTAL_ALIGNMENT = Expression.constant(HorizontalAlignment.CENTER)
    val DEFAULT_VERTICAL_ALIGNMENT = Expression.constant(VerticalAlignment.CENTER)
    val DEFAULT_FLAG = Expression.constant(false)
    val DEFAULT_CONTENT_SCALE = Expression.constant(ContentScaleMode.FILL)

    /**
     * Each type helper pairs the same default as the matching constant above with its validator
     * from DefaultValidators.
     */
    val HORIZONTAL_ALIGNMENT_TYPE =
        TypeHelper.from(HorizontalAlignment.CENTER, DefaultValidators.horizontalAlignmentValidator)

    val VERTICAL_ALIGNMENT_TYPE =
        TypeHelper.from(VerticalAlignment.CENTER, DefaultValidators.verticalAlignmentValidator)

    val CONTENT_SCALE_TYPE =
        TypeHelper.from(ContentScaleMode.FILL, DefaultValidators.contentScaleValidator)

    val DEFAULT_VALIDATOR = Validator(9)
}
