package com.zaldavik.drama

/** The format LoadWithDelayLambda fetches for a tracked exposure; the tree names none, so it is [AdType.NONE], as AdType.PLAYBACK is. */
object RequestMode {
    @JvmField
    val STANDARD: AdType = AdType.NONE
}
