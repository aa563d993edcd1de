package com.zaldavik.drama

/** Enum constants kept as the ints 1..n (the image loader's scales, the switch tables): their list and ordinals. */
object IntEnums {
    /** The [count] constants of such an enum, in order. */
    @JvmStatic
    fun values(count: Int): IntArray = IntArray(count) { it + 1 }

    /** The ordinal of constant [value]. */
    @JvmStatic
    fun ordinalOf(value: Int): Int = value - 1
}
