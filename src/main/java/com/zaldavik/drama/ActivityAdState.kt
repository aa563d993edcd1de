package com.zaldavik.drama

/**
 * What happened to an ad while it was asked for and shown. The order matches AdEventType, which
 * TrackedAdController.notifyState reports by ordinal; the other names the ad adapters use stand
 * for one of these.
 */
enum class ActivityAdState {
    REQUEST,
    LOADED,
    LOAD_FAILED,
    SHOWN,
    SHOW_FAILED,
    IMPRESSED,
    CLICKED,
    REWARDED,
    CLOSED;

    companion object {
        /** The ad could not be shown: no container, nothing loaded, expired, or a playback error. */
        @JvmField val FAILED = SHOW_FAILED
        @JvmField val NOT_READY = SHOW_FAILED
        @JvmField val NOT_LOADED = SHOW_FAILED
        @JvmField val EMPTY = SHOW_FAILED
        @JvmField val EMPTY_RESULT = SHOW_FAILED
        @JvmField val NO_CONTAINER = SHOW_FAILED
        @JvmField val VIDEO_ERROR = SHOW_FAILED
        @JvmField val SHOWING = SHOWN

        /** The network paid for the impression; the holder's revenue is set before it is told. */
        @JvmField val REVENUE = IMPRESSED
        @JvmField val REVENUE_PAID = IMPRESSED

        /** The video ended; its watched duration, once recorded, earns the reward. */
        @JvmField val ENDED = CLOSED
        @JvmField val DURATION_RECORDED = REWARDED
    }
}
