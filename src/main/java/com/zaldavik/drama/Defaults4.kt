/*
 * Holds a shared default duration: an Alignment2 wrapping the constant 15.
 */
package com.zaldavik.drama

import com.yandex.div.json.expressions.Expression

abstract class Defaults4 {
	companion object {
		val DEFAULT_DURATION: Alignment2 = Alignment2(
			Expression.constant(15L)
		)
	}
}
