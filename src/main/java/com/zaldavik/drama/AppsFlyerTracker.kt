package com.zaldavik.drama

import android.util.Log
import com.appsflyer.AppsFlyerLib
import java.util.Locale

/**
 * The app's AppsFlyer events and its error log: [trackEvent] sends an in-app event, the cart
 * totals wait for the content-view event, [getSavedLocale] is the language the user picked.
 */
object AppsFlyerTracker {
    /** The revenue and count of cart adds not yet sent with a content-view event. */
    @JvmField
    var addToCartRevenue = 0.0

    @JvmField
    var addToCartCount = 0

    @JvmStatic
    fun getSavedLocale(): Locale? = CommonUtils.getSavedLocale()

    @JvmStatic
    fun trackEvent(name: String, vararg params: Pair<String, Any?>) {
        val values = HashMap<String, Any>()
        for ((key, value) in params) {
            if (value != null) values[key] = value
        }
        AppsFlyerLib.getInstance().logEvent(AppContextHolder.getContext(), name, values)
    }

    /** Logs a caught error of [tag]. */
    @JvmStatic
    fun logThrowable(tag: String?, message: String?, error: Throwable?, flag: Boolean) {
        Log.w(tag, message, error)
    }

    /** Logs a caught error of [tag] with its details. */
    @JvmStatic
    fun logInternal(
        tag: String?,
        message: String?,
        details: String?,
        error: Throwable?,
        extra: Any?,
        extra2: Any?,
        flag: Boolean,
        flag2: Boolean,
        flag3: Boolean,
    ) {
        Log.w(tag, if (details == null) message else message + "\n" + details, error)
    }

    /** Logs a started checkout's revenue under its order id, with where it was started (MultiFunction2 kind 1). */
    @JvmStatic
    fun logCheckoutRevenue(revenue: Double, orderId: String, position: AdPosition) {
        trackEvent("af_initiated_checkout", "af_revenue" to revenue, "af_order_id" to orderId, "af_content_type" to position.name)
    }
}
