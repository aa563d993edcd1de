package com.zaldavik.drama

import com.yandex.div.internal.parser.TypeHelper
import com.yandex.div.json.expressions.Expression

object DefaultValues {
    val defaultAlpha = Expression.constant(1.0)
    val defaultBorder = DefaultInsets(JsonSerializableValue(null, null, null))
    val defaultVisibility = Expression.constant(Visibility.VISIBLE)
    val defaultTransition = DefaultTransition(TransitionParams(null, null, null))
    val horizontalAlignmentHelper = TypeHelper.from(HorizontalAlignment.values().first(), EnumParsers.horizontalAlignmentValidator)
    val verticalAlignmentHelper = TypeHelper.from(VerticalAlignment.values().first(), EnumParsers.verticalAlignmentValidator)
    val visibilityHelper = TypeHelper.from(Visibility.VISIBLE, EnumParsers.visibilityValidator)
    val rangeValidator = BufferPool2(28)
    val transitionValidator = BufferPool2(29)
    val colorValidator = DefaultValidatorFactory(0)
    val intValidator = DefaultValidatorFactory(1)
}
