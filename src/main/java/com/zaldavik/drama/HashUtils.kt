package com.zaldavik.drama

/** More helpers of the generated-style hashCode/toString methods, and a JSON form of config values. */
object HashUtils {
    @JvmStatic
    fun hashCombineBool(value: Boolean, acc: Int, factor: Int): Int = (acc + value.hashCode()) * factor

    @JvmStatic
    fun combineHash(value: String?, acc: Int, factor: Int): Int = (acc + (value?.hashCode() ?: 0)) * factor

    @JvmStatic
    fun appendBoolAndString(builder: StringBuilder, value: Boolean, end: String): String =
        builder.append(value).append(end).toString()

    /** [value] as JSON, or null when it can't be written. */
    @JvmStatic
    fun toJson(value: Any?): String? = runCatching { GsonProvider.GSON.toJson(value) }.getOrNull()
}
