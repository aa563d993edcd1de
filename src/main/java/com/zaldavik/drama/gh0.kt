package com.zaldavik.drama

/** A length of the SVG style bag ([AdExtras]): its [value] and the [unit] it is given in. */
class gh0 @JvmOverloads constructor(@JvmField val value: Float, @JvmField val unit: Int = 0)
