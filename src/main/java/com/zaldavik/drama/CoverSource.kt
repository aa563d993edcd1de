package com.zaldavik.drama

/**
 * What a page of the player's pager shows: an episode's video, a native ad, or the cover a drama
 * opened from, which the opening animation starts on. The other names the pagers use stand for
 * one of these.
 */
enum class CoverSource {
    VIDEO,
    AD,
    ANCHOR;

    companion object {
        @JvmField val DEFAULT = VIDEO
        @JvmField val ITEM = VIDEO
        @JvmField val NATIVE = AD
        @JvmField val kind = VIDEO
    }
}
