package com.zaldavik.drama

/** Where an ad comes from, as the reports count it; callers read the number as [code], [value], [kind] or [id]. */
enum class AdFormat2(@JvmField val code: Int) {
    DEFAULT(0),
    PRIMARY(1),
    SdkVersion(2),
    BANNER(3);

    @JvmField
    val value: Int = code

    @JvmField
    val kind: Int = code

    @JvmField
    val id: Int = code
}
