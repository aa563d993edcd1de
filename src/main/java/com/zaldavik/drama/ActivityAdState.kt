package com.zaldavik.drama

/**
 * What happened to an ad while it was asked for and shown, as the ad callbacks report it (the app
 * also calls it AdResults). The ordinal is read: 1, 2 and 7 end a full-screen ad (load failed,
 * closed, not shown), 0 and 3 are reported once per load, 5 and 6 each time, 3 and 4 are the
 * impression and its paid revenue. The names in the companion are the other names the callers use.
 */
enum class ActivityAdState {
    LOADED,
    LOAD_FAILED,
    CLOSED,
    IMPRESSION,
    REVENUE,
    CLICKED,
    REWARDED,
    SHOW_FAILED,
    SHOWN;

    /** The event the ad reports carry for this state; the paid revenue goes with the impression. */
    val eventType: AdEventType
        get() = if (this == REVENUE) AdEventType.IMPRESSION else AdEventType.valueOf(name)

    companion object {
        /** The ad could not be shown: no container, nothing loaded, expired, or a playback error. */
        @JvmField val FAILED = SHOW_FAILED
        @JvmField val NOT_READY = SHOW_FAILED
        @JvmField val NOT_LOADED = SHOW_FAILED
        @JvmField val EXPIRED = SHOW_FAILED
        @JvmField val EMPTY = SHOW_FAILED
        @JvmField val EMPTY_RESULT = SHOW_FAILED
        @JvmField val NO_CONTAINER = SHOW_FAILED
        @JvmField val VIDEO_ERROR = SHOW_FAILED
        @JvmField val SHOWING = SHOWN
        @JvmField val IMPRESSED = IMPRESSION

        /** The network paid for the impression; the holder's revenue is set before it is told. */
        @JvmField val REVENUE_PAID = REVENUE

        /** The impression (ENDED) is followed by its paid revenue (DURATION_RECORDED): the SSP rewarded presenter
         *  sets the holder's revenue from the ad's price per mille between the two (ActionHandler2 case 21). */
        @JvmField val ENDED = IMPRESSION
        @JvmField val DURATION_RECORDED = REVENUE

        /** The same two under the names MultiBranchFunction kinds 3 and 4 give them. */
        @JvmField val SECOND = IMPRESSION
        @JvmField val FIRST = REVENUE
    }
}
