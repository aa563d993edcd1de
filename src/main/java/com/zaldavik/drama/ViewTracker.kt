package com.zaldavik.drama

import android.app.Activity
import android.view.View
import android.webkit.WebView
import java.util.WeakHashMap
import org.json.JSONObject

/**
 * Watches the window views for the ad quality monitor ([ViewRegistry]): the views handed to it
 * ([LayoutChangeHandler]) carry [layoutListener], which asks the registry's [callback] to collect
 * the window's views again whenever one of them is laid out anew; [release] takes the listener off
 * every view.
 */
class ViewTracker {
    /** Collects the window's views; set while a registry listener is registered ([ViewTrackerTask]). */
    @Volatile
    @JvmField
    var callback: ViewCollectionCallback? = null

    @JvmField
    val layoutListener = View.OnLayoutChangeListener { _, _, _, _, _, _, _, _, _ -> callback?.collectViews() }

    /** The views [layoutListener] is on, with the listener each was given. */
    @JvmField
    val layoutListenedViews: MutableMap<View, View.OnLayoutChangeListener> = WeakHashMap()

    fun release() {
        for ((view, listener) in layoutListenedViews) {
            view.removeOnLayoutChangeListener(listener)
        }
        layoutListenedViews.clear()
    }

    // A web page's bridge events (ExecutionContext as a BridgeHandler over a tracker): the tracker watches the
    // window's views only, so they go no further.
    fun notifyWebViewAction(json: JSONObject?, webView: WebView?, activity: Activity?) {}

    fun notifyWebViewProgress(json: JSONObject?, webView: WebView?, extra: EmptyMarker3?, activity: Activity?) {}

    fun notifyWebViewLoaded(json: JSONObject?, webView: WebView?, activity: Activity?) {}

    fun notifyWebViewNavigation(json: JSONObject?, webView: WebView?, listener: BridgeListener?, activity: Activity?) {}

    fun notifyWebViewPlayback(json: JSONObject?, webView: WebView?, activity: Activity?) {}

    fun notifyWebViewError(json: JSONObject?, webView: WebView?, activity: Activity?) {}

    fun notifyWebViewPageFinished(json: JSONObject?, webView: WebView?, activity: Activity?) {}

    fun notifyWebViewWithExtra(json: JSONObject?, webView: WebView?, extra: EmptyMarker3?, activity: Activity?) {}

    companion object {
        private val instance = ViewTracker()

        /** The process's tracker. */
        @JvmStatic
        fun shared(): ViewTracker = instance
    }
}

/** Starts ([mode] 1: the views are collected now and on each layout) or stops ([mode] 0) [tracker]'s watch for [host]. */
class ViewTrackerTask(
    private val tracker: ViewTracker,
    private val host: ViewCollectionCallback,
    private val mode: Int,
) : Runnable {
    override fun run() {
        if (mode == 1) {
            tracker.callback = host
            host.collectViews()
        } else {
            tracker.callback = null
            tracker.release()
        }
    }
}
