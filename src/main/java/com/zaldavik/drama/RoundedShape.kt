package com.zaldavik.drama

/** The [Shape] variant that holds an animator of a whole-number variable. */
class RoundedShape(@JvmField val content: DivAnimation) : Shape()
