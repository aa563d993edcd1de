package com.zaldavik.drama

/** A banner load: application, unit id, placement key, score, width and height ([CacheConfig2]). */
typealias BannerRequest = CacheConfig2

val CacheConfig2.adId: String
    get() = channelId

/** Hands a banner load to the network adapter. */
fun AdAdapter.dispatch(request: BannerRequest, callback: ResultContinuationCallback) = loadBannerAd(request, callback)
