package com.zaldavik.drama

import com.google.android.gms.ads.ResponseInfo

/** What an AdMob banner's response tells of it: its price is kept on the banner (as ActionDispatcher3 kind 4 does). */
object AdResponseTracker {
    fun track(item: () -> TrackedAdController, info: ResponseInfo) {
        val ad = item()
        if (ad is BannerAdItem) ad.price = extractResponseInfo(info).size
    }
}
