/*
 * Turns a native ad network's load callbacks into a result for a suspended coroutine. The listener
 * resumes the stored continuation with a success value on every path. On a good load it wraps the
 * fetched ad with its placement, source tag, load time, parsed price and elapsed seconds, stores
 * it in two references shared with the caller, reports it, and resumes with the accumulated list.
 * When no ad is available or loading fails, it resumes with a ResourceKey holding the placement
 * and an SspAdErrors.
 */
package com.zaldavik.drama

import com.thinkup.core.api.AdError
import com.thinkup.nativead.api.TUNative
import com.thinkup.nativead.api.TUNativeNetworkListener
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref

/**
 * 原生广告加载监听器
 */
class NativeAdLoadListener(
    @JvmField val tuNative: TUNative,
    @JvmField val continuation: Continuation<Any>,
    @JvmField val placementId: String,
    @JvmField val startTimeMillis: Long,
    @JvmField val adRef: Ref.ObjectRef<NativeAdItem2?>,
    @JvmField val sourceTag: String?,
    @JvmField val adListRef: Ref.ObjectRef<MutableList<NativeAdItem2>>
) : TUNativeNetworkListener {
    
    override fun onNativeAdLoaded() {
        // Decoded values are not used further.
        StringDecoder.decode(byteArrayOf(), AdStringKey.key)
        StringDecoder.decode(byteArrayOf(), AdStringKey.key)
        val nativeAd = tuNative.getNativeAd()
        // The loaded callback can still yield no ad; this path returns before either shared
        // reference changes and reports nothing.
        if (nativeAd == null) {
            StringDecoder.decode(byteArrayOf(), AdStringKey.key)
            StringDecoder.decode(byteArrayOf(), AdStringKey.key)
            continuation.resumeWith(Result.success(ResourceKey(
                placementId,
                SspAdErrors(
                    "",
                    StringDecoder.decode(byteArrayOf(), AdStringKey.key)
                )
            )))
            return
        }
        
        // 提取广告价格
        val currentTimeMillis = System.currentTimeMillis()
        // Integer division truncates, so a 2500 ms load counts as 2 seconds.
        val elapsedSeconds = (currentTimeMillis - startTimeMillis) / 1000
        val extract = AdInfoParser.extract(AdInfoParser.INSTANCE, nativeAd)
        // Without parsed price info the amount falls back to 0.0; only the float amount goes into
        // the item.
        val sign = if (extract != null) 
            Pair(extract.amount.toFloat(), extract.code) 
        else 
            Pair(0.0f, "")
        
        val nativeItem = NativeAdItem2(
            placementId, sourceTag, nativeAd, currentTimeMillis, sign.first, elapsedSeconds
        )
        // adRef holds the newest ad, while adListRef keeps every ad added so far, so the resumed
        // list also carries earlier items.
        adRef.element = nativeItem
        adListRef.element.add(nativeItem)
        
        SelectionService.reportAdLoaded(nativeItem, null)
        // The caller receives the whole list wrapped in ValueHolder2, not the single item.
        continuation.resumeWith(Result.success(ValueHolder2(adListRef.element)))
    }
    
    override fun onNativeAdLoadFail(adError: AdError?) {
        // Decoded values are not used further.
        StringDecoder.decode(byteArrayOf(), AdStringKey.key)
        StringDecoder.decode(byteArrayOf(), AdStringKey.key)
        adError?.getDesc()
        val errorInfo = SspAdErrors(
            adError?.getCode() ?: "",
            adError?.getDesc() ?: ""
        )
        // When sourceTag is null a decoded fallback tag is reported instead.
        SelectionService.reportStatus(
            placementId,
            sourceTag ?: StringDecoder.decode(byteArrayOf(), AdStringKey.key),
            AdType.NATIVE.code,
            AdSourceType.ALL.sourceCode,
            errorInfo
        )
        // A failure still resumes as success, so the caller gets the error as a value rather than
        // an exception.
        continuation.resumeWith(Result.success(ResourceKey(placementId, errorInfo)))
    }
}
