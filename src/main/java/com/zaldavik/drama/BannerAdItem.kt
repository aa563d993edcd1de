package com.zaldavik.drama

import android.view.View
import android.view.ViewGroup
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView

class BannerAdItem(
    override val adUnitId: String,
    override val label: String?,
    private val index: Int,
    override val adView: AdView,
    private val adSize: AdSize,
    override var loadTimeMillis: Long,
    override val deadlineMillis: Long,
) : TrackedAdController() {
    private var isLoading = false
    override var revenue: Float = 0f
    override val type: AdSourceType = AdSourceType.ADMOB
    override var title: String? = null
    override val cacheDurationMillis: Long = 3600000L

    override fun load(request: RenderRequest, callback: (ActivityAdState) -> Unit) {
        val container = request.container
        if (container == null) { callback(ActivityAdState.FAILED); return }
        val cb = ActionHandler2(6, this, callback)

        request.tag?.let { title = it }

        if (!isExpired()) {
            StringCipher.xorDecode(byteArrayOf(), CipherKeys.xorKey)
            cb(ActivityAdState.FAILED)
            return
        }

        val listener = BannerAdListener(this, cb)

        adView.adListener = listener
        adView.setOnPaidEventListener(
            com.facebook.login.Z55Z2(4, this, cb)
        )

        isLoading = true

        val labelView = InterstitialAdLoader3.createLabelView(
            container.context, AdStyle.kind, R.drawable.applyonou,
        )

        container.layoutParams.apply {
            height = adSize.getHeightInPixels(container.context)
        }.let { container.layoutParams = it }

        container.visibility = View.VISIBLE

        if (container.indexOfChild(adView) == -1) {
            if (container.childCount != 0) container.removeAllViews()
            (adView.parent as? ViewGroup)?.removeView(adView)
            runCatching { (adView.parent as ViewGroup?)?.removeView(adView) }
            container.addView(adView)
        }

        InterstitialAdLoader3.addBadgeToGroup(container, labelView)
    }

    override fun destroy() { adView.destroy() }
    override fun isLoadingState(): Boolean = isLoading
    override fun getAdFormat(): AdType = AdType.BANNER
    override fun setRequestId(id: String?) { title = id }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BannerAdItem) return false
        return adUnitId == other.adUnitId && label == other.label && index == other.index &&
            adView == other.adView && adSize == other.adSize && isLoading == other.isLoading &&
            loadTimeMillis == other.loadTimeMillis && title == other.title &&
            revenue.compareTo(other.revenue) == 0 && type == other.type &&
            cacheDurationMillis == other.cacheDurationMillis && deadlineMillis == other.deadlineMillis
    }

    override fun hashCode(): Int {
        var result = adUnitId.hashCode()
        result = result * 31 + (label?.hashCode() ?: 0)
        result = result * 31 + index
        result = result * 31 + adView.hashCode()
        result = result * 31 + adSize.hashCode()
        result = result * 31 + isLoading.hashCode()
        result = result * 31 + loadTimeMillis.hashCode()
        result = result * 31 + (title?.hashCode() ?: 0)
        result = result * 31 + revenue.hashCode()
        result = result * 31 + type.hashCode()
        result = result * 31 + cacheDurationMillis.hashCode()
        result = result * 31 + deadlineMillis.hashCode()
        return result
    }

    override fun toString(): String = StringBuilder()
        .append(StringCipher.xorDecode(byteArrayOf(), CipherKeys.xorKey)).append(adUnitId)
        .append(StringCipher.xorDecode(byteArrayOf(), CipherKeys.xorKey)).append(label)
        .append(StringCipher.xorDecode(byteArrayOf(), CipherKeys.xorKey)).append(index)
        .append(StringCipher.xorDecode(byteArrayOf(), CipherKeys.xorKey)).append(adView)
        .append(StringCipher.xorDecode(byteArrayOf(), CipherKeys.xorKey)).append(adSize)
        .append(StringCipher.xorDecode(byteArrayOf(), CipherKeys.xorKey)).append(isLoading)
        .append(StringCipher.xorDecode(byteArrayOf(), CipherKeys.xorKey)).append(loadTimeMillis)
        .append(StringCipher.xorDecode(byteArrayOf(), CipherKeys.xorKey)).append(title)
        .append(StringCipher.xorDecode(byteArrayOf(), CipherKeys.xorKey)).append(revenue)
        .append(StringCipher.xorDecode(byteArrayOf(), CipherKeys.xorKey)).append(type)
        .append(StringCipher.xorDecode(byteArrayOf(), CipherKeys.xorKey)).append(cacheDurationMillis)
        .append(StringCipher.xorDecode(byteArrayOf(), CipherKeys.xorKey)).append(deadlineMillis)
        .append(')')
        .toString()
}
