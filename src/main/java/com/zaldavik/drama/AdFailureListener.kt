package com.zaldavik.drama

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.LoadAdError
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref

/**
 * Hears an AdMob native load of [loadItems] fail: drops the loader, reports the unit's error like the
 * other AdMob loads and ends the load with it ([ResourceKey]).
 */
class AdFailureListener(
    private val adLoaderRef: Ref.ObjectRef<AdLoader?>,
    private val placementId: String,
    private val adSource: String?,
    private val cont: Continuation<Any?>,
) : AdListener() {
    override fun onAdFailedToLoad(error: LoadAdError) {
        adLoaderRef.element = null
        val errorInfo = SspAdErrors(error.code, error.message)
        val placement = adSource ?: StringDecoder.xorDecode(byteArrayOf(), ByteKeys2.key)
        SelectionService.reportStatus(placementId, placement, AdType.NATIVE.code, AdSourceType.ADMOB.code, errorInfo)
        cont.resumeWith(Result.success(ResourceKey(placementId, errorInfo)))
    }
}
