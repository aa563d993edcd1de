package com.zaldavik.drama

import android.app.Activity
import java.lang.ref.WeakReference
import zalrono.absuespoi.restescu.populipa.Embemica

/**
 * The pause interstitial of the players: the player screen it was shown over ([activityRef]), whether
 * it is on screen ([isVisible]) and its ad view; the screen releases it when it comes back without
 * the ad on screen or goes away.
 */
object InterstitialHolder {
    @JvmField
    var activityRef: WeakReference<Activity>? = null

    @JvmField
    var isVisible = false

    @JvmField
    var adView: Embemica? = null

    @JvmStatic
    fun release() {
        adView?.let { AdConfig2.instance.destroyAd(it) }
        adView = null
    }
}
