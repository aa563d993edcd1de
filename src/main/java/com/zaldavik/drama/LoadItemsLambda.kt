/*
 * Requests one native ad for a placement and suspends until a callback resumes the coroutine. It
 * first sends a request analytics event, then builds an AdLoader with a success callback and a
 * failure listener and starts loading.
 */
package com.zaldavik.drama

import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.NativeAdOptions
import kotlin.coroutines.suspendCoroutine
import kotlin.jvm.internal.Ref

/**
 * Only the two callbacks built below receive cont, so the coroutine stays suspended until one of
 * them resumes it.
 */
suspend fun loadItems(adChoicesPlacement: Int, placementId: String, adSource: String?, adListRef: Ref.ObjectRef<List<NativeAdItem>?>): Any? = suspendCoroutine { cont ->
    val videoOptions = VideoOptions.Builder().setStartMuted(true).build()
    val options = NativeAdOptions.Builder()
        .setAdChoicesPlacement(adChoicesPlacement)
        .setVideoOptions(videoOptions)
        .build()
    // The ref is filled only after build, because the failure listener below is created before the
    // loader exists.
    val adLoaderRef = Ref.ObjectRef<AdLoader?>()
    val t0 = System.currentTimeMillis()
    val adType = adSource ?: StringDecoder.xorDecode(byteArrayOf(), ByteKeys2.KEY)
    val typeCode = AdType.NATIVE.code
    val formatCode = AdType.NATIVE.code
    val req = StringDecoder.xorDecode(byteArrayOf(), CipherKeysC.KEY)
    // The type and format parameters both carry the native code.
    val ev = AnalyticsEvent(req).also {
        it.put(ParamKeys.AD_UNIT_ID, placementId)
        it.put(ParamKeys.AD_TYPE, typeCode)
        it.params.put(ParamKeys.AD_FORMAT, formatCode)
    }
    AppRuntimeUtils.dispatchEvent(ev)
    // It gets t0 as requestTime and adListRef as the list it fills.
    val nativeAdCallback = AdLoadCallback(
        requestTime = t0,
        holderRef = Ref.ObjectRef<Any?>(),
        adUnitId = placementId,
        screenTitle = adSource.orEmpty(),
        nativeAdsRef = adListRef as Ref.ObjectRef<Any?>,
        cont = cont
    )
    val adListener = AdFailureListener(
        adLoaderRef = adLoaderRef,
        placementId = placementId,
        adSource = adSource,
        cont = cont
    )
    // payload!! throws if the resolved config has no payload, and by then the request event has
    // already been sent.
    val adLoader = AdLoader.Builder(DeferredRegistry.config.getResolved().payload!!, placementId)
        .forNativeAd(nativeAdCallback)
        .withAdListener(adListener)
        .withNativeAdOptions(options)
        .build()
    val request = AdRequest.Builder().build()
    adLoaderRef.element = adLoader
    adLoader.loadAd(request)
}
