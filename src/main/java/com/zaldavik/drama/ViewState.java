package com.zaldavik.drama;

import android.view.View;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

/**
 * What a web-view tracker ({@link WebViewAdTracker}) keeps for one target: the web views it watches (each with its
 * {@link ViewHolder}), the last one tracked, and the settings it was started with.
 */
public class ViewState implements View.OnLayoutChangeListener {
    public BridgeHandler handler;
    public final WeakHashMap trackedViews = new WeakHashMap();
    public final ArrayList trackedItems = new ArrayList();
    public ViewHolder holder;
    public boolean usePipeline;
    public WebViewTrackerConfig config;
    public boolean strict;
    public List tags;
    public String stateId;

    /** Watches {@code webView}: its holder becomes the state's, and the state hears its layout changes. */
    public final void trackView(WebView webView) {
        ViewHolder viewHolder = (ViewHolder) this.trackedViews.get(webView);
        if (viewHolder == null) {
            viewHolder = new ViewHolder(webView);
            this.trackedViews.put(webView, viewHolder);
            webView.addOnLayoutChangeListener(this);
        }
        this.holder = viewHolder;
    }

    /** No line tells what a tracked web view's new layout changes in the state. */
    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
    }
}
