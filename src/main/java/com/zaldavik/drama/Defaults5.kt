/*
 * Supplies shared constant defaults as Div expressions: visible true, speed 1, duration 800 and
 * delay 50. It also builds three RangeValidator instances with the arguments 18, 19 and 20, all
 * exposed as plain static fields through @JvmField.
 */
package com.zaldavik.drama

import com.yandex.div.json.expressions.Expression

abstract class Defaults5 {
    companion object {
        @JvmField
        val defaultVisible: Expression<Boolean> = Expression.Companion.constant(true)
        @JvmField
        val defaultSpeed: Expression<Long> = Expression.Companion.constant(1L)
        @JvmField
        val defaultDuration: Expression<Long> = Expression.Companion.constant(800L)
        @JvmField
        val defaultDelay: Expression<Long> = Expression.Companion.constant(50L)
        @JvmField
        val fadeIn: RangeValidator = RangeValidator(18)
        @JvmField
        val fadeOut: RangeValidator = RangeValidator(19)
        @JvmField
        val slideIn: RangeValidator = RangeValidator(20)
    }
}
