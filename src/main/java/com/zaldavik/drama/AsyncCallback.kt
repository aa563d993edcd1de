package com.zaldavik.drama

import android.app.Activity
import android.webkit.WebView
import java.io.IOException
import org.json.JSONObject

/**
 * Callback of the drama content requests: the response body is read as text and handed to
 * [onSuccess] on the caller's executor; a failed request goes to [onFailure].
 */
abstract class AsyncCallback : AdWebBridge() {
    abstract fun onFailure(e: Exception)

    abstract fun onSuccess(obj: Any?)

    final override fun onBridgeError(exception: Exception) = onFailure(exception)

    final override fun onBridgeResult(result: Any) = onSuccess(result)

    @Throws(IOException::class)
    override fun parseResponse(response: BridgeResponse): Any? = response.body?.string()

    // A request callback answers no web page calls.
    override fun handleCall(data: JSONObject, context: WebView, provider: Activity) {}

    override fun handleWithCallback(data: JSONObject, context: WebView, callback: EmptyMarker<JSONObject>?, provider: Activity) {}

    override fun handleNotify(data: JSONObject, context: WebView, provider: Activity) {}

    override fun handleEvent(data: JSONObject, context: WebView, provider: Activity) {}

    override fun handleRequest(data: JSONObject, context: WebView, provider: Activity) {}

    override fun handleRequestWithListener(data: JSONObject, context: WebView, callback: BridgeListener, provider: Activity) {}

    override fun handleRequestWithCallback(data: JSONObject, context: WebView, callback: EmptyMarker<JSONObject>, provider: Activity) {}

    override fun handleMessage(data: JSONObject, context: WebView, provider: Activity) {}
}
