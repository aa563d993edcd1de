package com.zaldavik.drama

/**
 * Kind of an ad slot ([SlotConfig.slotKind]). The order matters: StreamConfigKt maps the ordinal
 * to the ad format (0 app open, 1 banner, 2 and 3 interstitial, 4 native, 5 and 6 rewarded).
 * The callers name only SPLASH, INSERT, NATIVE and REWARDED_INTERSTITIAL; the other names are
 * descriptive.
 */
enum class ResourceRef {
    SPLASH,
    BANNER,
    INSERT,
    INSERT_SECONDARY,
    NATIVE,
    REWARDED,
    REWARDED_INTERSTITIAL,
}
