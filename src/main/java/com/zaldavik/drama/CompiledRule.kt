/*
 * Holds one rule's place and its optional precompiled key, negative-key and value patterns.
 */
package com.zaldavik.drama

import java.util.regex.Pattern

data class CompiledRule(
    val place: Int,
    val keyRegex: Pattern?,
    val keyNegativeRegex: Pattern?,
    val valueRegex: Pattern?
)
