package com.zaldavik.drama

/** A selector filter of the tree's SVG style rules: whether an element matches it. */
interface NodeFilter {
    fun matches(context: EvaluationContext): Boolean
}
