// BaseAction's event hooks that take the ad monitor's target/extra objects, moved here out of the build: their
// parameter types (CallbackTarget, WebCallbackTarget, ActionExtra: the ironSource ad-quality monitor's internals) exist
// nowhere in the tree, and the only classes overriding or calling them (JsonActionHandler, ForwardingWebViewHandler)
// are built by nothing.
package com.zaldavik.drama

import android.app.Activity
import android.view.View
import android.webkit.WebView
import org.json.JSONObject

open class BaseActionUnreached {
    open fun onViewTargetEvent(params: JSONObject, view: View, target: CallbackTarget, host: Any?) {}

    open fun onViewTargetActivityEvent(params: JSONObject, view: View, target: CallbackTarget, activity: Activity) {}

    open fun onWebViewExtra(params: JSONObject, webView: WebView, extra: ActionExtra, activity: Activity) {}

    open fun onWebViewTargetEvent(params: JSONObject, webView: WebView, target: CallbackTarget, host: Any?) {}

    open fun onWebViewTargetActivityEvent(params: JSONObject, webView: WebView, target: CallbackTarget, activity: Activity) {}

    open fun onWebViewWebTargetEvent(params: JSONObject, webView: WebView, target: WebCallbackTarget, host: Any?) {}

    open fun onWebViewWebTargetActivityEvent(params: JSONObject, webView: WebView, target: WebCallbackTarget, activity: Activity) {}
}
