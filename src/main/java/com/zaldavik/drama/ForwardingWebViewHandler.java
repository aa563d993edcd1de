/*
 * Fans every web view and view callback out to two handlers. The primary handler runs at once on
 * the calling thread. The same arguments are then wrapped in a task and handed to
 * ThreadHelper.runOffMainThread for the second handler. The primary call always comes first, so if
 * it throws, no task is posted for that call.
 */
package com.zaldavik.drama;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;

import org.json.JSONObject;

/**
 * Forwards each action to a primary handler first, then posts the same action for a
 * second handler through {@link ThreadHelper}.
 */
public final class ForwardingWebViewHandler extends BaseAction {
    /**
     * Receives each call synchronously, before the event sink.
     */
    public final JsonActionHandler webHandler;
    /**
     * Receives each call later, through a posted task that holds the same params, view and
     * activity references.
     */
    public final JsonActionHandler eventSink;

    public ForwardingWebViewHandler(JsonActionHandler webHandler, JsonActionHandler eventSink) {
        this.webHandler = webHandler;
        this.eventSink = eventSink;
    }

    @Override
    public final void onWebViewAction(JSONObject params, WebView webView, Activity activity) {
        webHandler.onWebViewAction(params, webView, activity);
        // The trailing number differs between callbacks that share a task type:
        // WebViewActivityTask gets 0 here, 1 for events and 2 for updates.
        ThreadHelper.runOffMainThread(new WebViewActivityTask(eventSink, params, webView, activity, 0));
    }

    @Override
    public final void onViewEvent(JSONObject params, View view, Activity activity) {
        webHandler.onViewEvent(params, view, activity);
        ThreadHelper.runOffMainThread(new ViewActionTask(eventSink, params, view, activity, 1));
    }

    @Override
    public final void onWebViewEvent(JSONObject params, WebView webView, Activity activity) {
        webHandler.onWebViewEvent(params, webView, activity);
        ThreadHelper.runOffMainThread(new WebViewActivityTask(eventSink, params, webView, activity, 1));
    }

    @Override
    public final void onWebViewUpdate(JSONObject params, WebView webView, Activity activity) {
        webHandler.onWebViewUpdate(params, webView, activity);
        ThreadHelper.runOffMainThread(new WebViewActivityTask(eventSink, params, webView, activity, 2));
    }

    @Override
    public final void onWebViewExtra(JSONObject params, WebView webView, ActionExtra extra, Activity activity) {
        webHandler.onWebViewExtra(params, webView, extra, activity);
        // JsBridgeTask is built with 6 for extras, 1 for view markers and 0 for web view markers;
        // ViewActionTask gets 0 for actions and 1 for events.
        ThreadHelper.runOffMainThread(new JsBridgeTask(eventSink, params, webView, extra, activity, 6));
    }

    @Override
    public final void onViewMarker(JSONObject params, View view, EmptyMarker3 marker, Activity activity) {
        webHandler.onViewMarker(params, view, marker, activity);
        ThreadHelper.runOffMainThread(new JsBridgeTask(eventSink, params, view, marker, activity, 1));
    }

    @Override
    public final void onWebViewMarker(JSONObject params, WebView webView, EmptyMarker3 marker, Activity activity) {
        webHandler.onWebViewMarker(params, webView, marker, activity);
        ThreadHelper.runOffMainThread(new JsBridgeTask(eventSink, params, webView, marker, activity, 0));
    }

    @Override
    public final void onViewAction(JSONObject params, View view, Activity activity) {
        webHandler.onViewAction(params, view, activity);
        ThreadHelper.runOffMainThread(new ViewActionTask(eventSink, params, view, activity, 0));
    }
}
