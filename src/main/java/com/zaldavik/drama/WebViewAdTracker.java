package com.zaldavik.drama;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

import org.json.JSONObject;

public abstract class WebViewAdTracker extends AbstractEventHandler {

    public final WeakHashMap statesByKey = new WeakHashMap();
    public ViewState sharedState;
    public WebViewSettings settings = new WebViewSettings();
    public CallbackHolder pipeline;

    static {
        StringFog.decrypt("", "");
    }

    public abstract ViewState createState();

    public abstract BridgeHandler createOptions();

    public WebViewAdTracker(CallbackHolder callbackHolder) {
        this.pipeline = callbackHolder;
    }

    // Lets work posted to the main thread reach the superclass implementation.
    public static void notifySuperWebViewAction(WebViewAdTracker tracker, JSONObject jSONObject, WebView webView, Object obj) {
        tracker.superNotifyWebViewAction(jSONObject, webView, obj);
    }

    @Override
    public final void onJsonViewBound(JSONObject jSONObject, View view, Object obj) {
        onWebViewAction(jSONObject, (WebView) view, obj);
    }

    public final void notifyWebViewPlayback(String stateId, final JSONObject jSONObject, Object obj) {
        boolean persistent = (this.settings.persistent) && (!TextUtils.isEmpty(this.settings.name));
        ViewState viewState = getState(obj);
        if (viewState == null) {
            viewState = createState();
            if (this.settings.keyed) {
                this.statesByKey.put(obj, viewState);
            } else {
                this.sharedState = viewState;
            }
            viewState.handler = createOptions();
        }
        WeakHashMap trackedViews = viewState.trackedViews;
        for (Object key : trackedViews.keySet()) {
            WebView webView2 = (WebView) key;
            webView2.removeOnLayoutChangeListener(viewState);
            ViewHolder viewHolder = (ViewHolder) trackedViews.get(webView2);
            Iterator it = viewState.trackedItems.iterator();
            while (it.hasNext()) {
                viewHolder.itemMap.remove((ViewItem) it.next());
            }
        }
        viewState.trackedItems.clear();
        viewState.holder = null;
        trackedViews.clear();
        viewState.usePipeline = persistent;
        viewState.config = new WebViewTrackerConfig(this.settings.name, this.settings.debug);
        viewState.strict = this.settings.strict;
        viewState.tags = this.settings.tags;
        viewState.stateId = stateId;
        if (!this.settings.collectEnabled) {
            super.onJsonViewBound(jSONObject, null, obj);
            return;
        }
        final ArrayList toAdd = new ArrayList();
        collectViews(toAdd, obj);
        List collectInternal = new ArrayList();
        if (this.pipeline != null) {
            try {
                collectInternal = (List) ((Metadata2) this.pipeline.primary).resolve(((BridgeContext) this.pipeline.secondary).responder, ((BridgeContext) this.pipeline.secondary).responder.channel, (BridgeContext) this.pipeline.secondary, Collections.singletonList(obj)).result;
            } catch (Exception unused) {
                String message = StringFog.decrypt("", "");
                StringFog.decrypt("", "");
                Logger.log(message);
                collectInternal = null;
            }
        }
        String str2 = Defaults.value;
        Set hashSet = new HashSet(toAdd);
        if (collectInternal != null) {
            hashSet.addAll(collectInternal);
        }
        final ArrayList mergedList = new ArrayList(hashSet);
        if (mergedList.isEmpty() || this.settings.forceLayout) {
            View anchorView = findAnchorView(obj);
            if (anchorView != null) {
                anchorView.addOnLayoutChangeListener(new LayoutChangeListener(1, this, obj));
            }
            if (mergedList.isEmpty()) {
                super.onJsonViewBound(jSONObject, null, obj);
                return;
            }
        }
        if (this.settings.postToMain) {
            ThreadHelper.mainHandler.post(new MainPostTask(1, this, obj, mergedList, jSONObject));
        } else {
            addViews(mergedList, obj);
            super.onJsonViewBound(jSONObject, (WebView) mergedList.get(0), obj);
        }
    }

    public final void reportView(Object obj) {
        JSONObject jSONObject = new JSONObject();
        ViewState state = getState(obj);
        ViewHolder holder = state.holder;
        onJsonWebViewBound(jSONObject, holder != null ? (WebView) holder.ref.webView.get() : null, obj);
    }

    public abstract void collectViews(ArrayList arrayList, Object obj);

    public abstract View findAnchorView(Object obj);

    @Override
    public final String buildId(Object obj) {
        return getState(obj).stateId;
    }

    public final ViewState getState(Object obj) {
        if (this.settings.keyed) {
            return (ViewState) this.statesByKey.get(obj);
        }
        return this.sharedState;
    }

    public final void addViews(ArrayList list, Object obj) {
        ViewState state = getState(obj);
        Iterator it = list.iterator();
        while (it.hasNext()) {
            state.trackView((WebView) it.next());
        }
        if (this.settings.useHashId) {
            getState(obj).stateId = Integer.toHexString(((WebView) list.get(0)).hashCode());
        }
    }

    private void superNotifyWebViewAction(JSONObject jSONObject, View view, Object obj) {
        super.onJsonViewBound(jSONObject, view, obj);
    }
}
