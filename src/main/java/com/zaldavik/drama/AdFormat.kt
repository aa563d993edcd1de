package com.zaldavik.drama

/** The ad formats the reports and the tracked controllers name; [code] (also read as [type]) is the number the reports carry. */
enum class AdFormat(@JvmField val code: Int) {
    REWARDED(0),
    INTERSTITIAL(1),
    BANNER(2),
    NATIVE(3),
    APP_OPEN(4),
    SPLASH(5);

    @JvmField
    val type: Int = code

    companion object {
        @JvmField
        val AD_TYPE_REWARD = REWARDED

        @JvmField
        val AD_TYPE_INT = INTERSTITIAL

        @JvmField
        val AD_TYPE_BANNER = BANNER

        @JvmField
        val AD_TYPE_NAT = NATIVE
    }
}
