// Stand-in for DivKit (com.yandex.div, not served here): helpers of the value checks.
@file:JvmName("ParsingValidatorsKt")
package com.yandex.div.internal.parser

/** True when the whole of [value] matches [pattern]. */
fun doesMatch(value: String, pattern: String): Boolean = Regex(pattern).matches(value)
