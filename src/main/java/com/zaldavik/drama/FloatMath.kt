package com.zaldavik.drama

/** Steps of the generated hashCode/toString of the value classes. */
object FloatMath {
    /** Adds the hash of [value] to [result] and multiplies by [multiplier]. */
    @JvmStatic
    fun mixHash(value: Int, result: Int, multiplier: Int): Int = (Integer.hashCode(value) + result) * multiplier

    /** Adds the hash of [value] to [result] and multiplies by [multiplier]. */
    @JvmStatic
    fun hashCombineFloat(value: Float, result: Int, multiplier: Int): Int = (value.hashCode() + result) * multiplier

    /** Appends [value] and the closing [end] character, and returns the text. */
    @JvmStatic
    fun format(builder: StringBuilder, value: Long, end: Char): String = builder.append(value).append(end).toString()

    /** Appends [value] and the closing [end] character, and returns the text. */
    @JvmStatic
    fun appendLongAndChar(builder: StringBuilder, value: Long, end: Char): String = format(builder, value, end)
}
