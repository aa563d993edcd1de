package com.zaldavik.drama

/**
 * What became of a shown or loaded ad, as the ad callbacks report it. The ordinal is read: 1, 2 and 7
 * end a full-screen ad (failed, closed, not ready); 5 and 6 count as clicks. The names in the companion
 * are the other names the callers use for the same results.
 */
enum class AdResults {
    LOADED,
    FAILED,
    CLOSED,
    IMPRESSION,
    REVENUE,
    CLICKED,
    OPENED,
    NOT_READY,
    SHOWN,
    REWARDED;

    companion object {
        @JvmField val LOAD_FAILED = FAILED
        @JvmField val FAILED_TO_LOAD = FAILED
        @JvmField val SHOW_FAILED = FAILED
        @JvmField val Failed = FAILED
        @JvmField val DISMISSED = CLOSED
        @JvmField val Closed = CLOSED
        @JvmField val EXPIRED = NOT_READY
        @JvmField val Clicked = CLICKED
        @JvmField val Rewarded = REWARDED
        @JvmField val Started = SHOWN
        @JvmField val Revenue = REVENUE
    }
}
