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

    /** [code] under the name the banner callback reports failures by. */
    @JvmField val id: Int = code

    /** [code] as the ad unit configs name their network ("adplatform"). */
    val adPlatform: Int get() = code

    /** Other names the ThinkUp loaders and reports use for [TOPON]. */
    companion object {
        @JvmField val SdkVersion = TOPON
        @JvmField val PRIMARY = TOPON
        @JvmField val ALL = TOPON

        /** The source whose banners are sized in dp: the app's own slots, drawn in a WebView. */
        @JvmField val DENSITY_INDEPENDENT = DEFAULT

        /**
         * The three sources StreamConfigKt.fillLevelMap gives a native layout each (its top, normal and bottom
         * layouts), in the order the start makes each slot's records (DramaApplication: AdMob, TopOn, the app's own).
         */
        @JvmField val TOP = ADMOB
        @JvmField val NORMAL = TOPON
        @JvmField val BOTTOM = DEFAULT
    }
}
