package com.zaldavik.drama

/** More helpers of the generated-style toString methods (hash steps are in [HashUtil]), and a JSON form of config values. */
object HashUtils {
    @JvmStatic
    fun appendBoolAndString(builder: StringBuilder, value: Boolean, end: String): String =
        builder.append(value).append(end).toString()

    /** [value] as JSON, or null when it can't be written. */
    @JvmStatic
    fun toJson(value: Any?): String? = runCatching { GsonProvider.GSON.toJson(value) }.getOrNull()
}
