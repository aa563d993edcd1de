package com.zaldavik.drama

/** The ad release held back until the remote ad config is applied ([RefreshPagesLambda] runs it once). */
object RewardTracker {
    @JvmField
    @Volatile
    var releaseDelayedAd: (() -> Unit)? = null
}
