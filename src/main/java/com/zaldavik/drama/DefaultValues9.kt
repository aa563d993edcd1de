/*
 * Holds a shared default Alignment2 built from the constant expression 10.
 */
package com.zaldavik.drama

import com.yandex.div.json.expressions.Expression

internal abstract class DefaultValues9 {
    companion object {
        @JvmField
        val defaultLimit = Alignment2(Expression.constant(10L))
    }
}
