/*
 * Holds two shared Alignment2 instances, each wrapping a constant expression of 12.
 */
package com.zaldavik.drama

import com.yandex.div.json.expressions.Expression

public object Alignment2Defaults {
    public val defaultValue: Alignment2 = Alignment2(Expression.constant(12L))
    public val alternateValue: Alignment2 = Alignment2(Expression.constant(12L))
}
