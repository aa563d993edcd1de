package com.zaldavik.drama

/**
 * Helpers of the generated-style hashCode/toString methods (see [HashUtil]): each combine step
 * adds a field's hash to the running value and multiplies by the factor.
 */
object HashUtil2 {
    @JvmStatic
    fun mixLong(acc: Int, factor: Int, value: Long): Int = (acc + value.hashCode()) * factor

    @JvmStatic
    fun hashCombineLong(acc: Int, factor: Int, value: Long): Int = mixLong(acc, factor, value)

    @JvmStatic
    fun combineHash(acc: Int, factor: Int, value: Long): Int = mixLong(acc, factor, value)

    @JvmStatic
    fun appendAndBuild(value: Long, end: String, builder: StringBuilder): String =
        builder.append(value).append(end).toString()

    @JvmStatic
    fun appendMapAndClose(builder: StringBuilder, map: Map<*, *>?, end: Char): String =
        builder.append(map).append(end).toString()

    @JvmStatic
    fun <T> newSet(): MutableSet<T> = HashSet()

    /** The element [fromEnd] places from the end of [list] (1 is the last one). */
    @JvmStatic
    fun <T> pick(fromEnd: Int, list: List<T>): T = list[list.size - fromEnd]
}
