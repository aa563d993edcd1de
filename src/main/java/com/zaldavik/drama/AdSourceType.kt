package com.zaldavik.drama

/**
 * The ad sources of the app's mediation layer; [code] is the number the reports carry.
 * [DEFAULT] is the app's own slot set, whose unit ids are the slot names.
 */
enum class AdSourceType(@JvmField val code: Int) {
    DEFAULT(0),
    ADMOB(1),
    TOPON(2),
    FACEBOOK(3);

    val sourceCode: Int get() = code

    /** Other names the ThinkUp loaders and reports use for [TOPON]. */
    companion object {
        @JvmField val SdkVersion = TOPON
        @JvmField val PRIMARY = TOPON
        @JvmField val ALL = TOPON
    }
}
