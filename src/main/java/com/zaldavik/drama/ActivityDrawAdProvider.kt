package com.zaldavik.drama

/**
 * The draw-ad provider of Player D's pager (Tracvei.drawAdProvider): [holder] is the DrawAdProvider of kind 2 that
 * holds the player activity weakly (its primary), which DrawAdHelper asks for when a native ad is placed.
 */
class ActivityDrawAdProvider(
    @JvmField val holder: DrawAdProvider,
    @JvmField val kind: Int,
) : Marker5
