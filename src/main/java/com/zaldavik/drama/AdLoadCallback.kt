/*
 * Completes a suspended native ad load. When the ad arrives, it builds a NativeAdItem from the
 * unit id, the screen title and the current time. It stores the item in holderRef, appends it to
 * the list held by nativeAdsRef, and attaches response info and reports the item. It then resumes
 * the continuation with that list wrapped in ValueHolder2.
 */
package com.zaldavik.drama

import com.google.android.gms.ads.nativead.NativeAd
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref

class AdLoadCallback(
    private val requestTime: Long,
    private val holderRef: Ref.ObjectRef<Any?>,
    private val adUnitId: String,
    private val screenTitle: String,
    private val nativeAdsRef: Ref.ObjectRef<Any?>,
    private val cont: Continuation<Any?>
) : NativeAd.OnNativeAdLoadedListener {
    override fun onNativeAdLoaded(ad: NativeAd) {
        val now = System.currentTimeMillis()
        // Load duration in seconds
        val loadSeconds = (now - requestTime) / 1000
        // The score is just how many entries extractResponseInfo yields for the ad's response
        // info.
        val score = extractResponseInfo(ad.responseInfo).size
        val format = AdSourceType.ADMOB

        val item = NativeAdItem()
        item.adUnitId = adUnitId
        item.subtitle = screenTitle
        item.nativeAd = ad
        item.isRendered = false
        item.timestamp = now
        item.title = null
        item.score = score
        item.format = format
        item.loadTime = 3600000L
        item.expiresAt = loadSeconds

        holderRef.element = item
        (nativeAdsRef.element as MutableList<Any?>).add(holderRef.element)

        attachAdResponseInfo(holderRef.element as AdHolder)
        SelectionService.reportAdLoaded(holderRef.element as TrackedAdController, null)

        cont.resumeWith(Result.success(ValueHolder2(nativeAdsRef.element)))
    }
}
