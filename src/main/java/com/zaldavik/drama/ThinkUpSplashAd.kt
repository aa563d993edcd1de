package com.zaldavik.drama

import android.view.View

import com.thinkup.splashad.api.TUSplashAd

data class ThinkUpSplashAd(
    override val placementId: String,
    override val adSourceId: String?,
    override val splashAd: TUSplashAd,
    override var isShown: Boolean,
    override val loadTimeMillis: Long,
    override var requestId: String?,
    override val ecpm: Float,
    override val networkType: AdSourceType,
    override val expireTimeMillis: Long,
    override val priority: Long,
) : TrackedAdController() {
    override val type: AdType get() = AdType.SPLASH

    override val isAdReady: Boolean
        get() = !isShown && splashAd.isAdReady()

    override fun load(request: RenderRequest, callback: Function1<Any?, Unit>) {
        val adContainer = request.container
        if (adContainer == null) {
            callback(ActivityAdState.EMPTY_RESULT)
            return
        }
        val complete: Function1<Any?, Unit> = MultiActionFunction(12, this, callback)
        request.tag?.let { tag ->
            requestId = tag
        }
        if (!isAdReady) {
            byteArrayOf().decodeWithKey(AdKeyTable.key)
            byteArrayOf().decodeWithKey(AdKeyTable.key)
            complete.invoke(ActivityAdState.EMPTY_RESULT)
            return
        }
        splashAd.setAdListener(CacheRepository(8, complete, this))
        isShown = true
        adContainer.visibility = View.VISIBLE
        splashAd.show(request.activity, adContainer)
    }

    override fun release() {
        runCatching {
            splashAd.setAdListener(null)
        }
        callback = null
    }

    override fun toString(): String {
        val key = AdKeyTable.key
        return StringBuilder()
            .append(byteArrayOf().decodeWithKey(key)).append(placementId)
            .append(byteArrayOf().decodeWithKey(key)).append(adSourceId)
            .append(byteArrayOf().decodeWithKey(key)).append(splashAd)
            .append(byteArrayOf().decodeWithKey(key)).append(isShown)
            .append(byteArrayOf().decodeWithKey(key)).append(loadTimeMillis)
            .append(byteArrayOf().decodeWithKey(key)).append(requestId)
            .append(byteArrayOf().decodeWithKey(key)).append(ecpm)
            .append(byteArrayOf().decodeWithKey(key)).append(networkType)
            .append(byteArrayOf().decodeWithKey(key)).append(expireTimeMillis)
            .append(byteArrayOf().decodeWithKey(key)).append(priority)
            .append(')')
            .toString()
    }
}
