package com.zaldavik.drama

import com.ironsource.adqualitysdk.sdk.StringFog

/** String joins of the bridge and crash code. */
object TextConcat {
    @JvmStatic
    fun concat(first: String?, second: String?): String = first + second

    /** [builder] with the hidden text [data] (decoded with [key]) appended. */
    @JvmStatic
    fun concat(data: String, key: String, builder: StringBuilder): String =
        builder.append(StringFog.decrypt(data, key)).toString()

    /** [builder] with the hidden text [data] (decoded with [key]) and then [value] appended. */
    @JvmStatic
    fun concat(data: String, key: String, value: String?, builder: StringBuilder): String =
        builder.append(StringFog.decrypt(data, key)).append(value).toString()

    /** [builder] with [value] and then [suffix] appended. */
    @JvmStatic
    fun appendAll(value: String?, suffix: String, builder: StringBuilder): String =
        builder.append(value).append(suffix).toString()
}
