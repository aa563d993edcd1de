package com.zaldavik.drama

/** The ad formats of the app's mediation layer; [code] is the number the reports carry. */
enum class AdType(@JvmField val code: Int) {
    REWARDED(0),
    INTERSTITIAL(1),
    BANNER(2),
    NATIVE(3),
    APP_OPEN(4),
    SPLASH(5),

    /** No format: a loader or holder not (yet) bound to one. */
    NONE(-1);

    /** The number the reports and the authorizer take ([code]). */
    @JvmField val kind: Int = code

    companion object {
        /**
         * The format whose units' first prices SourceLoader and CacheKeyRegistry report once every one of its
         * units has filled (PageLoadEvent). The tree names no format for it, so it is [NONE]: that report stays off.
         */
        @JvmField
        val PRICE_TRACKED: AdType = NONE

        /**
         * The format of a splash fetch that shows itself full screen ([PreloadLoop] resumes it) instead of loading into
         * the splash container: the app-open ad.
         */
        @JvmField
        val VIDEO: AdType = APP_OPEN

        /** CacheKeyRegistry's name for [PRICE_TRACKED]. */
        @JvmField
        val TRACKED: AdType = PRICE_TRACKED

        /**
         * The format PlayTrackingLambda fetches for a tracked exposure during playback, and the tracker format that asks
         * for it enabled. The tree names no format for them, so they are [NONE], as [PRICE_TRACKED] is.
         */
        @JvmField
        val PLAYBACK: AdType = NONE

        @JvmField
        val FIRST: AdType = NONE

        /**
         * The format EventUploadTask fetches for a stored event, and the stored format that asks for it enabled. The tree
         * names no format for them, so they are [NONE], as [PLAYBACK] and [FIRST] are.
         */
        @JvmField
        val UPLOAD: AdType = NONE

        @JvmField
        val ACTIVE: AdType = NONE
    }
}
