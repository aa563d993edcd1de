/*
 * Runs one banner-ad load as a suspend function object. It builds config parameters from the ad
 * unit, callback and timeout, passes them to StringUtils.runMapCoroutine, and then asks
 * AdPreloader to load the banner. The load gets a TransactionLambda that carries the callback, the
 * unit id, the value 7 and the handler.
 */
package com.zaldavik.drama

import android.app.Application

class BannerLoadLambda(
    val adUnitId: String,
    val callback: VideoInfo,
    val timeoutMs: Float,
    val application: Application,
    val scale: Int,
    val handler: MultiBranchFunction
) : suspend () -> Unit {

    /** The form BannerLoader builds it in from Java (the completion is not kept). */
    @Suppress("UNUSED_PARAMETER")
    constructor(
        adUnitId: String,
        callback: VideoInfo,
        timeoutMs: Float,
        application: Application,
        scale: Int,
        handler: MultiBranchFunction,
        completion: kotlin.coroutines.Continuation<*>?,
    ) : this(adUnitId, callback, timeoutMs, application, scale, handler)

    override suspend fun invoke(): Unit {
        val callbackData = AdEventTracker.buildAdConfigParams(
            adUnitId,
            callback,
            AdType.BANNER,
            timeoutMs
        )
        // The instance is read and its value dropped, before the config parameters are mapped and
        // the banner is loaded.
        LazyHolder.instance
        StringUtils.runMapCoroutine(callbackData, null)
        AdPreloader.loadBannerAd(
            application,
            callback,
            scale,
            TransactionLambda(callback, adUnitId, 7, handler)
        )
    }
}
