package com.zaldavik.drama;

import android.webkit.WebView;

import java.util.ArrayList;

import org.json.JSONObject;

/** Work a tracker posts to the main thread; kind 1: {@link WebViewAdTracker} tracks the web views it found and reports the first. */
public final class MainPostTask implements Runnable {
    public final int kind;
    public final WebViewAdTracker tracker;
    public final Object target;
    public final ArrayList views;
    public final JSONObject json;

    public MainPostTask(int kind, WebViewAdTracker tracker, Object target, ArrayList views, JSONObject json) {
        this.kind = kind;
        this.tracker = tracker;
        this.target = target;
        this.views = views;
        this.json = json;
    }

    @Override
    public final void run() {
        this.tracker.addViews(this.views, this.target);
        WebViewAdTracker.notifySuperWebViewAction(this.tracker, this.json, (WebView) this.views.get(0), this.target);
    }
}
