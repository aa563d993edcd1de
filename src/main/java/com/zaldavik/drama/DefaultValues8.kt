/*
 * Declares shared top-level defaults: two relative-size properties of 0.5, a center property set
 * to the farthest corner, and two constant holders.
 */
package com.zaldavik.drama

import com.yandex.div.json.expressions.Expression

val defaultScale = DoubleProperty(
    RelativeSizeData(Expression.constant(0.5))
)
val defaultCenter = DoubleProperty(
    RelativeSizeData(Expression.constant(0.5))
)
val defaultAlpha = CenterProperty(
    CornerExpression(
        Expression.constant(
            RadialGradientPosition.FARTHEST_CORNER,
        )
    )
)
val defaultOverlayA = ConstantHolder(24)
val defaultOverlayB = ConstantHolder(25)
