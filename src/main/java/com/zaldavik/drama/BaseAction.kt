package com.zaldavik.drama

import android.app.Activity
import android.content.Intent
import android.content.res.Resources
import android.view.View
import android.webkit.WebView
import org.json.JSONObject
import java.net.URI

/**
 * Base of the small values and commands handed around the app (player commands such as
 * PauseCommand, wrapped values such as TextValue) and of the ad monitor's view and web-view event
 * handlers, which override the events they take; the others do nothing. Its companion holds the
 * helpers the tree calls under this name.
 */
open class BaseAction {

    open fun onViewEvent(params: JSONObject, view: View, activity: Activity) {}

    open fun onSecondaryViewEvent(params: JSONObject, view: View, activity: Activity) {}

    open fun onViewAction(params: JSONObject, view: View, activity: Activity) {}

    open fun onViewMarker(params: JSONObject, view: View, marker: EmptyMarker3, activity: Activity) {}

    open fun onViewTargetEvent(params: JSONObject, view: View, target: CallbackTarget, host: Any?) {}

    open fun onViewTargetActivityEvent(params: JSONObject, view: View, target: CallbackTarget, activity: Activity) {}

    open fun onWebViewEvent(params: JSONObject, webView: WebView, activity: Activity) {}

    open fun onSecondaryWebViewEvent(params: JSONObject, webView: WebView, activity: Activity) {}

    open fun onTertiaryWebViewEvent(params: JSONObject, webView: WebView, activity: Activity) {}

    open fun onWebViewAction(params: JSONObject, webView: WebView, activity: Activity) {}

    open fun onWebViewUpdate(params: JSONObject, webView: WebView, activity: Activity) {}

    open fun onWebViewExtra(params: JSONObject, webView: WebView, extra: ActionExtra, activity: Activity) {}

    open fun onWebViewMarker(params: JSONObject, webView: WebView, marker: EmptyMarker3, activity: Activity) {}

    open fun onWebViewTargetEvent(params: JSONObject, webView: WebView, target: CallbackTarget, host: Any?) {}

    open fun onWebViewTargetActivityEvent(params: JSONObject, webView: WebView, target: CallbackTarget, activity: Activity) {}

    open fun onWebViewWebTargetEvent(params: JSONObject, webView: WebView, target: WebCallbackTarget, host: Any?) {}

    open fun onWebViewWebTargetActivityEvent(params: JSONObject, webView: WebView, target: WebCallbackTarget, activity: Activity) {}

    /** The kind of network the device is on, best first after NONE. */
    enum class NetworkType { NONE, WIFI, MOBILE_4G, MOBILE_5G, MOBILE_OTHER, OTHER }

    companion object {
        @JvmField val NONE = NetworkType.NONE
        @JvmField val WIFI = NetworkType.WIFI
        @JvmField val MOBILE_4G = NetworkType.MOBILE_4G
        @JvmField val MOBILE_5G = NetworkType.MOBILE_5G
        @JvmField val MOBILE_OTHER = NetworkType.MOBILE_OTHER
        @JvmField val OTHER = NetworkType.OTHER

        /** The height of the device's screen in pixels. */
        @JvmStatic
        fun screenHeight(): Int = Resources.getSystem().displayMetrics.heightPixels

        /** [intent] itself, for chained extras. */
        @JvmStatic
        fun wrap(intent: Intent): Intent = intent

        /** Parses an absolute URL string into its parts. */
        @JvmStatic
        fun parseUrl(url: String): HttpUrl {
            val uri = URI(url)
            val builder = UrlBuilder()
            val scheme = uri.scheme ?: ProxyConfig.HTTP.name
            builder.scheme = if (scheme == ProxyConfig.HTTP.name) {
                ProxyConfig.HTTP
            } else {
                ProxyConfig(scheme, if (scheme == "https") 443 else 0)
            }
            uri.rawUserInfo?.let { info ->
                builder.encodedUsername = info.substringBefore(':')
                if (':' in info) builder.encodedPassword = info.substringAfter(':')
            }
            builder.host = uri.host ?: ""
            if (uri.port != -1) builder.port = uri.port
            val path = uri.rawPath ?: ""
            builder.encodedPathSegments = if (path.isEmpty()) emptyList() else path.split('/')
            uri.rawQuery?.split('&')?.filter { it.isNotEmpty() }?.groupBy(
                { it.substringBefore('=') },
                { it.substringAfter('=', "") },
            )?.forEach { (name, values) -> builder.encodedQueryParameters.appendAll(name, values) }
            builder.fragment = uri.rawFragment ?: ""
            return builder.build()
        }

        @JvmStatic
        fun parse(url: String): HttpUrl = parseUrl(url)

        /** The drama [key] left the list: the preload store forgets it. */
        @JvmStatic
        fun advance(store: PageCacheStore, key: String) = store.forget(key)

        @JvmStatic
        fun dispatch(store: PageCacheStore, key: String) = store.forget(key)

        /** Runs the action [value] stands for: here it gives [value] back; resumed by ResultContinuation3. */
        @JvmStatic
        suspend fun execute(value: Any?): Any? = value
    }
}
