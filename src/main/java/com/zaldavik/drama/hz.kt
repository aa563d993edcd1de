/*
 * Declares defaults for another parser: enabled true, a 5000 long duration, a DivValueNumber over
 * a fresh ValueNumberSpec, a ValueKind helper defaulting to its first constant, and a
 * RangeValidator built with 9.
 */
package com.zaldavik.drama

import com.yandex.div.internal.parser.TypeHelper
import com.yandex.div.json.expressions.Expression

internal val ENABLED_DEFAULT: Expression<Boolean> = Expression.constant(true)
internal val DEFAULT_DURATION: Expression<Long> = Expression.constant(5000L)
internal val DEFAULT_VALUE_NUMBER: DivValueNumber = DivValueNumber(ValueNumberSpec())
internal val valueKindHelper: TypeHelper<ValueKind> =
    TypeHelper.from(ValueKind.values().first()) { it is ValueKind }
internal val DEFAULT_RANGE: RangeValidator = RangeValidator(9)
