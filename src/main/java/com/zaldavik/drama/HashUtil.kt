package com.zaldavik.drama

/**
 * Helpers of the generated-style hashCode/toString methods: each combine step adds a field's
 * hash to the running value and multiplies by the factor; each append step ends a toString.
 */
object HashUtil {
    @JvmStatic
    fun combine(value: Int, acc: Int, factor: Int): Int = (acc + value.hashCode()) * factor

    @JvmStatic
    fun combine(value: Long, acc: Int, factor: Int): Int = (acc + value.hashCode()) * factor

    @JvmStatic
    fun combine(value: Boolean, acc: Int, factor: Int): Int = (acc + value.hashCode()) * factor

    @JvmStatic
    fun hashFloat(value: Float, acc: Int, factor: Int): Int = (acc + value.hashCode()) * factor

    @JvmStatic
    fun hashCombineFloat(value: Float, acc: Int, factor: Int): Int = hashFloat(value, acc, factor)

    @JvmStatic
    fun mixHash(value: String?, acc: Int, factor: Int): Int = (acc + (value?.hashCode() ?: 0)) * factor

    @JvmStatic
    fun appendAndBuild(builder: StringBuilder, value: Any?, end: Char): String =
        builder.append(value).append(end).toString()

    @JvmStatic
    fun appendAndClose(builder: StringBuilder, value: Any?, end: Char): String = appendAndBuild(builder, value, end)

    @JvmStatic
    fun appendItems(builder: StringBuilder, items: List<*>?, end: Char): String = appendAndBuild(builder, items, end)

    @JvmStatic
    fun getAt(index: Int, list: ArrayList<*>): Any? = list[index]
}
