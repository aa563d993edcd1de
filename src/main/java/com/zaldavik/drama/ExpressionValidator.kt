package com.zaldavik.drama

import com.yandex.div.internal.parser.ListValidator
import com.yandex.div.internal.parser.ValueValidator

/**
 * Checks of numeric properties and lists; the kind picks the rule.
 * Numbers must not be negative.
 * Lists need at least one item.
 */
class ExpressionValidator(@JvmField val kind: Int) : ValueValidator<Any>, ListValidator<Any> {

    override fun isValid(value: Any): Boolean = when (value) {
        is Double -> value >= 0.0
        is Long -> value >= 0L
        else -> true
    }

    override fun isValid(list: List<Any>): Boolean = list.isNotEmpty()
}
