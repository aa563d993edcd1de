package com.zaldavik.drama

import com.yandex.div.internal.parser.ListValidator
import com.yandex.div.internal.parser.ValueValidator

/**
 * Checks of numeric properties and lists; the kind picks the rule.
 * Numbers must not be negative; kinds 7, 10 need a positive number.
 * Lists need at least one item.
 */
class RangeValidator(@JvmField val kind: Int) : ValueValidator<Any>, ListValidator<Any> {

    override fun isValid(value: Any): Boolean = when (value) {
        is Double -> if (kind in POSITIVE_KINDS) value > 0.0 else value >= 0.0
        is Long -> if (kind in POSITIVE_KINDS) value > 0L else value >= 0L
        else -> true
    }

    override fun isValid(list: List<Any>): Boolean = list.isNotEmpty()

    private companion object {
        val POSITIVE_KINDS = setOf(7, 10)
    }
}
