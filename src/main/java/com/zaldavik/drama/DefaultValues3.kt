/*
 * Groups default constant expressions and enum type helpers for Alignment, Style and BlendMode2
 * properties, plus one shared validator instance.
 */
package com.zaldavik.drama

import com.yandex.div.internal.parser.TypeHelper
import com.yandex.div.json.expressions.Expression

object DefaultValues3 {
    val DEFAULT_ALIGNMENT = Expression.constant(Alignment.CENTER)
    val DEFAULT_SIZE = Alignment2(Expression.constant(20L))

    val DEFAULT_STYLE = Expression.constant(Style.NORMAL)
    val DEFAULT_FLAG = Expression.constant(false)
    val DEFAULT_BLEND_MODE = Expression.constant(BlendMode2.SOURCE_IN)
    /**
     * Padding and size are separate Alignment2 instances, each wrapping its own constant of 20.
     */
    val DEFAULT_PADDING = Alignment2(Expression.constant(20L))

    val ALIGNMENT_TYPE_HELPER =
        TypeHelper.from(Alignment.CENTER, FormatFactories.ALIGNMENT_FACTORY)
    val STYLE_TYPE_HELPER =
        TypeHelper.from(Style.NORMAL, FormatFactories.STYLE_FACTORY)
    val BLEND_MODE_TYPE_HELPER =
        TypeHelper.from(BlendMode2.SOURCE_IN, FormatFactories.BLEND_MODE_FACTORY)
    val DEFAULT_VALIDATOR = Validator(19)
}
