package com.zaldavik.drama

import com.yandex.div.internal.parser.ListValidator
import com.yandex.div.internal.parser.ValueValidator

/**
 * Checks of numeric properties (sizes, offsets, durations, alpha) and lists; the kind picks the rule.
 * Numbers must not be negative; kind 26 needs a positive number; kinds 4, 25 take a fraction from 0 to 1.
 * Lists need at least one item.
 */
class IntPayload(@JvmField val kind: Int) : ValueValidator<Any>, ListValidator<Any> {

    override fun isValid(value: Any): Boolean = when (value) {
        is Double -> if (kind in UNIT_KINDS) value in 0.0..1.0 else if (kind in POSITIVE_KINDS) value > 0.0 else value >= 0.0
        is Long -> if (kind in POSITIVE_KINDS) value > 0L else value >= 0L
        else -> true
    }

    override fun isValid(list: List<Any>): Boolean = list.isNotEmpty()

    private companion object {
        val POSITIVE_KINDS = setOf(26)
        val UNIT_KINDS = setOf(4, 25)
    }
}
