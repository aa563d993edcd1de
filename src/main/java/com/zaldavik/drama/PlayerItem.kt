package com.zaldavik.drama

/**
 * The kind of page the player's pager selected: an episode's video or an ad page. The other names
 * the players use stand for one of these.
 */
enum class PlayerItem {
    VIDEO,
    AD;

    companion object {
        /** An episode page. */
        @JvmField val SPECIAL = VIDEO

        /** A page that is not an episode: an ad. */
        @JvmField val NORMAL = AD
        @JvmField val FRONT_NATIVE = AD
    }
}
