/*
 * Wraps a loaded native ad as an AdHolder and renders it into the container supplied by a
 * RenderRequest. load first checks the container and validity, then clears earlier views through
 * AdViewManager and ties cleanup to the activity lifecycle. It wires the event and dislike
 * listeners, builds a TUNativeAdView either as an express template or by inflating a layout and
 * binding materials, and attaches it to the container. The container, ad view, observer and owner
 * are kept in extras under AdViewManager keys. release passes the item to AdViewManager.destroy,
 * and isReady reports whether load reached the attach step.
 */
package com.zaldavik.drama

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.thinkup.nativead.api.NativeAd
import com.thinkup.nativead.api.TUNativeAdView
import com.thinkup.nativead.api.TUNativePrepareExInfo

// adUnitId is the unit id, title the placement, scene the request tag; expireMillis how long the ad
// stays usable, index the load's duration.
class NativeAdItem2(
    @JvmField val adUnitId: String,
    @JvmField val title: String?,
    @JvmField val nativeAd: NativeAd,
    @JvmField val loadTime: Long,
    @JvmField val price: Float = 0.0f,
    @JvmField val index: Long
) : AdHolder() {
    /**
     * One hour in milliseconds (60 × 60 × 1000 = 3,600,000), reported by getExpiryMillis.
     */
    @JvmField val expireMillis: Long = 60 * 60 * 1000L
    /**
     * Set only near the end of load and never reset; isReady returns it, and it takes part in
     * equals and hashCode.
     */
    private var rendered: Boolean = false
    @JvmField var scene: String? = null
    @JvmField val type: AdSourceType = AdSourceType.SdkVersion

    override fun getAdUnitId(): String = adUnitId
    override fun getPlacement(): String? = title
    override fun getResponse(): Any = nativeAd
    override fun getLoadTime(): Long = loadTime
    override fun getPriceFloor(): Float = price
    override fun getSourceType(): AdSourceType = type
    override fun getExpiryMillis(): Long = expireMillis
    /**
     * Reports index as the timeout value.
     */
    override fun getTimeoutMillis(): Long = index

    override fun load(request: RenderRequest, function: (ActivityAdState) -> Unit) {
        val id = request.type
        // f wraps the caller's callback together with this item; it goes to the event listener and
        // the invalid-ad path, while a missing container calls function directly.
        val f = MultiActionFunction(29, this@NativeAdItem2, function)
        val groupId = request.container

        // Without a container there is nowhere to attach, so NOT_LOADED is reported before any
        // state changes.
        if (groupId == null) {
            function(ActivityAdState.NOT_LOADED)
            return
        } else {
            // A type of 0 falls back to R.layout.ruruggag. Any other value is inflated as a layout
            // id, so a bad id fails inside the try below.
            val layoutId = if (id == 0) R.layout.ruruggag else id

            // A null tag keeps whatever scene was already set, for example by setRequestId.
            request.tag?.let { t ->
                scene = t
            }
            // Runs after scene is stored, so an invalid ad still records the tag before reporting
            // NOT_LOADED.
            if (!isValid()) {
                f.invoke(ActivityAdState.NOT_LOADED)
                return
            }

            // Views from an earlier load are released and the DESTROYED entry is dropped from
            // extras before a fresh render.
            AdViewManager.releaseViews(this)
            extras.remove(AdViewManager.DESTROYED)

            val activity = request.activity
            // Only a LifecycleOwner activity gets a DestroyObserver2; otherwise no observer or
            // owner is stored in extras.
            val lifecycleOwner = if (activity is LifecycleOwner) {
                activity
            } else {
                null
            }

            // 绑定页面生命周期
            lifecycleOwner?.let { ownerNotNull ->
                AdViewManager.unbindLifecycle(this)

                val newObserver = DestroyObserver2(this)
                val extrasMap = extras

                extrasMap[AdViewManager.OBSERVER] = newObserver
                extrasMap[AdViewManager.OWNER] = ownerNotNull

                val registry = ownerNotNull.lifecycle
                registry.addObserver(newObserver)
            }

            this@NativeAdItem2.nativeAd.setNativeEventListener(NativeAdEventListener(this, f))

            // Any exception from view creation through attachment is printed and swallowed, with
            // no callback. If it comes before rendered is set, rendered keeps its earlier value.
            try {
                // Stored before rendering, so extras hold the container and view even when a later
                // step throws.
                extras[AdViewManager.GROUP_KEY] = groupId
                val adView = TUNativeAdView(activity)

                extras[AdViewManager.VIEW_KEY] = adView

                val prepareInfo = TUNativePrepareExInfo()
                // Express ads render themselves; runCatching drops any failure and the flow still
                // attaches the view.
                if (this.nativeAd.isNativeExpress) {
                    // 模板广告直接渲染，渲染异常被忽略
                    runCatching {
                        this.nativeAd.renderAdContainer(adView, null as View?)
                    }
                } else {
                    // 自渲染广告：加载布局并绑定素材
                    val inflatedView = View.inflate(
                        adView.context,
                        layoutId,
                        null as ViewGroup?
                    )
                    // A View may have only one parent, so the inflated view is detached first and
                    // becomes adView's only child. The branch is skipped if it is already there.
                    if (inflatedView != null && adView.indexOfChild(inflatedView) == -1) {
                        if (adView.childCount != 0) {
                            adView.removeAllViews()
                        }

                        AdViewManager.removeFromParent(view = inflatedView)
                        adView.addView(inflatedView)
                    }

                    inflatedView.visibility = View.VISIBLE

                    val inflatedViewRef = inflatedView as View?
                    NativeAdHelper.bindNativeAd(
                        adView.context,
                        this.nativeAd.adMaterial,
                        inflatedView,
                        prepareInfo
                    )

                    // Runs after the materials are bound; failures are swallowed so the container
                    // still receives the view.
                    runCatching {
                        this.nativeAd.renderAdContainer(adView, inflatedViewRef)
                        this.nativeAd.prepare(adView, prepareInfo)
                    }
                }

                this.nativeAd.setDislikeCallbackListener(NativeAdDislikeListener(this))

                groupId.visibility = View.VISIBLE
                // Set before the attach step, so a failing addView still leaves the item reported
                // as ready.
                this.rendered = true

                // Same single-child rule: the container ends up holding only this ad view.
                if (groupId.indexOfChild(adView) == -1) {
                    if (groupId.childCount != 0) {
                        groupId.removeAllViews()
                    }

                    AdViewManager.removeFromParent(view = adView)
                    groupId.addView(adView)
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }

    override fun toString(): String {
        val key = AdStringKeys.KEY
        return FloatMath.appendLongAndChar(
            StringBuilder().append(StringCipher.decode(byteArrayOf(), key)).append(this.adUnitId)
                .append(StringCipher.decode(byteArrayOf(), key)).append(this.title)
                .append(StringCipher.decode(byteArrayOf(), key)).append(this.nativeAd)
                .append(StringCipher.decode(byteArrayOf(), key)).append(this.rendered)
                .append(StringCipher.decode(byteArrayOf(), key)).append(this.loadTime)
                .append(StringCipher.decode(byteArrayOf(), key)).append(this.scene)
                .append(StringCipher.decode(byteArrayOf(), key)).append(this.price)
                .append(StringCipher.decode(byteArrayOf(), key)).append(this.type)
                .append(StringCipher.decode(byteArrayOf(), key)).append(this.expireMillis)
                .append(StringCipher.decode(byteArrayOf(), key)),
            this.index,
            ')'
        )
    }

    /**
     * Folds the fields in the same order as equals, multiplying by 31 and using helpers for the
     * Boolean, Long and Float fields. Because rendered and scene are included, the hash changes
     * after load or setRequestId.
     */
    override fun hashCode(): Int {
        var result = this.adUnitId.hashCode() * 31
        result = (result + (this.title?.hashCode() ?: 0)) * 31
        result = (this.nativeAd.hashCode() + result) * 31
        result = HashUtil2.hashCombineLong(HashUtil.combine(this.rendered, result, 31), 31, this.loadTime)
        result = (result + (this.scene?.hashCode() ?: 0)) * 31
        result = FloatMath.hashCombineFloat(this.price, result, 31)
        result = HashUtil2.hashCombineLong((this.type.hashCode() + result) * 31, 31, this.expireMillis)
        return this.index.hashCode() + result
    }

    /**
     * Compares every field. price uses Float.compare, so NaN equals NaN and 0.0f differs from
     * -0.0f.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        } else if (other !is NativeAdItem2) {
            return false
        } else {
            val item = other as NativeAdItem2
            if (!(this.adUnitId == item.adUnitId)) {
                return false
            } else if (!(this.title == item.title)) {
                return false
            } else if (!(this.nativeAd == item.nativeAd)) {
                return false
            } else if (this.rendered != item.rendered) {
                return false
            } else if (this.loadTime != item.loadTime) {
                return false
            } else if (!(this.scene == item.scene)) {
                return false
            } else if (java.lang.Float.compare(this.price, item.price) != 0) {
                return false
            } else if (this.type != item.type) {
                return false
            } else if (this.expireMillis != item.expireMillis) {
                return false
            } else {
                return this.index == item.index
            }
        }
    }

    override fun getAdType(): AdType = AdType.NATIVE

    /**
     * Shares the scene field with the render tag, so a later load with a non-null tag overwrites
     * it.
     */
    override fun setRequestId(requestId: String?) {
        this.scene = requestId
    }

    override fun getRequestId(): String? = this.scene

    override fun isReady(): Boolean {
        return this.rendered
    }

    /**
     * extras still hold the views, observer and owner stored by load when the item is handed over.
     */
    override fun release() {
        AdViewManager.destroy(this)
    }
}
