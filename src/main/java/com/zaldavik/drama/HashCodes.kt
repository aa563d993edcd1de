package com.zaldavik.drama

/** Combine steps of the generated-style hashCode methods (see [HashUtil]). */
object HashCodes {
    @JvmStatic
    fun mixBoolean(value: Boolean, acc: Int, factor: Int): Int = (acc + value.hashCode()) * factor

    @JvmStatic
    fun mixString(value: String?, acc: Int, factor: Int): Int = (acc + (value?.hashCode() ?: 0)) * factor
}
