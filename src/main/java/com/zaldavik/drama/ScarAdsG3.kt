package com.zaldavik.drama

import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback

// The Unity SCAR (AdMob through Unity Ads) ad loaders' pieces that [AdLoaderAdapter] and [ScarInterstitialCallback]
// name and no file declares. Nothing in the app builds them.

/** What a SCAR load is made with, besides the ad's info. */
class AdLoadConfig

/** Hears a SCAR ad's errors. */
fun interface AdErrorHandler {
    fun handleError(error: AdError3)
}

/** A SCAR ad's error: no ad was there for [info]. */
class AdError3(@JvmField val info: AdEventInfo?) {
    companion object {
        @JvmStatic
        fun fromInfo(info: AdEventInfo?): AdError3 = AdError3(info)
    }
}

/** A SCAR ad: what it loads with, its listener and, once loaded, the ad. */
abstract class AdLoaderBase(
    @JvmField val context: Context,
    @JvmField val adInfo: AdEventInfo,
    @JvmField val config: AdLoadConfig,
    @JvmField val errorHandler: AdErrorHandler,
    @JvmField val kind: Int
) {
    @JvmField
    var listener: Any? = null

    @JvmField
    var ad: Any? = null

    abstract fun loadAd(adRequest: AdRequest)
}

/** The listener of a SCAR ad. */
open class AdWrapper

/** The listener of a SCAR interstitial: its load callback. */
open class InterstitialListener(@JvmField val loadCallback: InterstitialLoadHandler) : AdWrapper()

/** The listener of a SCAR rewarded ad: its load callback and the reward listener the show gets. */
open class RewardedListener(
    @JvmField val loadCallback: RewardedLoadHandler,
    @JvmField val rewardListener: OnUserEarnedRewardListener
) : AdWrapper() {
    /** Told of the reward when ViewDelegate hears it as the ad's reward listener. */
    @JvmField
    var callback: RewardListener? = null
}

/** The load callback of a SCAR interstitial. */
open class InterstitialLoadHandler : InterstitialAdLoadCallback()

/** The load callback of a SCAR rewarded ad. */
open class RewardedLoadHandler : RewardedAdLoadCallback()

/** [ScarInterstitialCallback]'s load callback ([kind] 0). */
class InterstitialLoadCallback(@JvmField val owner: AdWrapper, @JvmField val kind: Int) : InterstitialAdLoadCallback()

/** [ScarInterstitialCallback]'s full-screen callback ([kind] 0). */
class InterstitialCloseListener(@JvmField val owner: AdWrapper, @JvmField val kind: Int) : FullScreenContentCallback()
