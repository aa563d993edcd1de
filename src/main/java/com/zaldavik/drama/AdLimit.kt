package com.zaldavik.drama

/**
 * When the ad loaders start after the remote config arrives (RefreshPagesLambda): at once, once the
 * first activity is up, only the loader of the mode's ad type, all of them at once with a forced
 * refresh, or not at all (premium users).
 */
enum class AdLimit {
    ONCE_PER_RUN,
    EVERY_2ND_RUN,
    UNLIMITED,
    CONFIGURED,
    PREMIUM_BYPASS,
}
