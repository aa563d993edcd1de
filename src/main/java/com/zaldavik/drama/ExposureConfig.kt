package com.zaldavik.drama

/** When an ad counts as seen; [value] is the code the logs carry. */
enum class ExposureConfig(@JvmField val value: Int) {
    NONE(0),
    VALID(1),
    STRICT(2),
    PRELOAD(3)
}
