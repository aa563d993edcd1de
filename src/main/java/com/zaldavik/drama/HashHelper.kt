package com.zaldavik.drama

/** Steps of the generated-style hashCode methods; the arithmetic is [HashUtil]'s. */
object HashHelper {
    @JvmStatic
    fun combine(value: Any?, acc: Int, factor: Int): Int = (acc + (value?.hashCode() ?: 0)) * factor

    @JvmStatic
    fun floatHash(value: Float, acc: Int, factor: Int): Int = HashUtil.hashFloat(value, acc, factor)
}
