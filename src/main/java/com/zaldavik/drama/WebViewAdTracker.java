/*
 * Tracks the WebViews that belong to an ad object and reports each binding to the superclass
 * handler. notifyWebViewPlayback resets or creates the object's ViewState, copies the current
 * settings into it, and gathers views from the subclass's collectViews and the optional pipeline.
 * It then merges the views and either tracks them at once or posts that work to the main thread.
 * State lives per key in a weak map or in one shared slot, depending on settings.isVisible.
 * getState, buildId and addViews all read from the same slot, so if that flag changes between
 * calls they look in the other store.
 */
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

    /**
     * Per-object states used when settings.isVisible is true; because the map is weak, an entry
     * goes away once its key object is garbage-collected.
     */
    public final WeakHashMap statesByKey = new WeakHashMap();
    /**
     * Single state used by every object when settings.isVisible is false.
     */
    public ViewState sharedState;
    public BaseDramaConfig settings = new DramaConfig();
    /**
     * Optional source of extra views; when it is null, only collectViews supplies views.
     */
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
        // Narrows the view to WebView; a non-WebView view throws ClassCastException.
        onJsonWebViewBound(jSONObject, (WebView) view, obj);
    }

    public final void notifyWebViewPlayback(String stateId, final JSONObject jSONObject, Object obj) {
        // The state uses the pipeline only when isFree is set and the URL is non-empty.
        boolean persistent = (this.settings.isFree) && (!TextUtils.isEmpty(this.settings.url));
        ViewState viewState = getState(obj);
        // The first call for an object creates its state and stores it where getState will look
        // for it later.
        if (viewState == null) {
            viewState = createState();
            if (this.settings.isVisible) {
                this.statesByKey.put(obj, viewState);
            } else {
                this.sharedState = viewState;
            }
            viewState.handler = createOptions();
        }
        WeakHashMap trackedViews = viewState.trackedViews;
        // Undoes the previous binding: the state stops listening to each tracked WebView, and its
        // items are removed from each view's holder.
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
        viewState.config = new WebViewTrackerConfig(this.settings.url, this.settings.isNew);
        viewState.strict = this.settings.isHot;
        viewState.tags = this.settings.tags;
        viewState.stateId = stateId;
        // When tracking is disabled, the state is still reset and configured, but the superclass
        // is told that there is no view.
        if (!this.settings.enabled) {
            super.onJsonViewBound(jSONObject, null, obj);
            return;
        }
        final ArrayList toAdd = new ArrayList();
        collectViews(toAdd, obj);
        List collectInternal = new ArrayList();
        if (this.pipeline != null) {
            try {
                // Asks the pipeline for more views for this object, passing the object as a
                // one-element list; the list is read from the result field.
                collectInternal = (List) ((Metadata2) this.pipeline.primary).dispatch(((BridgeContext) this.pipeline.secondary).responder, ((BridgeContext) this.pipeline.secondary).responder.options, (BridgeContext) this.pipeline.secondary, Collections.singletonList(obj)).result;
            } catch (Exception unused) {
                String message = StringFog.decrypt("", "");
                StringFog.decrypt("", "");
                Logger4.log(message);
                // A pipeline failure is logged and treated as having no extra views, so the views
                // from collectViews are still used.
                collectInternal = null;
            }
        }
        String str2 = Defaults.value;
        // The set removes duplicates, so collectViews returning [A] and the pipeline returning [A,
        // B] gives two views. Order follows set iteration, so element 0 of the merged list is not
        // necessarily the first view collected.
        Set hashSet = new HashSet(toAdd);
        if (collectInternal != null) {
            hashSet.addAll(collectInternal);
        }
        final ArrayList mergedList = new ArrayList(hashSet);
        // With no views, or when isSelected is set, a listener on the anchor view collects the
        // views again on each layout change, so views that appear later still get tracked.
        if (mergedList.isEmpty() || this.settings.isSelected) {
            View anchorView = findAnchorView(obj);
            if (anchorView != null) {
                anchorView.addOnLayoutChangeListener(new LayoutChangeListener(1, this, obj));
            }
            if (mergedList.isEmpty()) {
                super.onJsonViewBound(jSONObject, null, obj);
                return;
            }
        }
        if (this.settings.isTop) {
            // On the main thread path, tracking and the superclass notice are both left to the
            // posted task, and nothing further happens in this call.
            ThreadHelper.mainHandler.post(new MainPostTask(1, this, obj, mergedList, jSONObject));
        } else {
            addViews(mergedList, obj);
            // The superclass receives the first merged view as the bound view.
            super.onJsonViewBound(jSONObject, (WebView) mergedList.get(0), obj);
        }
    }

    public final void reportView(Object obj) {
        JSONObject jSONObject = new JSONObject();
        ViewState state = getState(obj);
        ViewHolder holder = state.holder;
        // Reports the view currently held by the state, or null when the state holds none or the
        // held view's reference is empty.
        onJsonWebViewBound(jSONObject, holder != null ? (WebView) holder.ref.webView.get() : null, obj);
    }

    public abstract void collectViews(ArrayList arrayList, Object obj);

    public abstract View findAnchorView(Object obj);

    @Override
    public final String buildId(Object obj) {
        // Returns the state's id, which addViews may have replaced with a WebView hash.
        return getState(obj).stateId;
    }

    public final ViewState getState(Object obj) {
        // Returns null for an object that has not had a playback yet in the per-object store, and
        // null for all objects in the shared store before the first playback.
        if (this.settings.isVisible) {
            return (ViewState) this.statesByKey.get(obj);
        }
        return this.sharedState;
    }

    public final void addViews(ArrayList list, Object obj) {
        ViewState state = getState(obj);
        Iterator it = list.iterator();
        while (it.hasNext()) {
            // Each view is registered with the object's state, which takes over its tracking.
            state.trackView((WebView) it.next());
        }
        if (this.settings.isRecommended) {
            // Replaces the id with the first view's hash in hexadecimal; for example, a hashCode
            // of 255 gives "ff".
            getState(obj).stateId = Integer.toHexString(((WebView) list.get(0)).hashCode());
        }
    }

    private void superNotifyWebViewAction(JSONObject jSONObject, View view, Object obj) {
        // Calls the superclass directly, bypassing this class's override.
        super.onJsonViewBound(jSONObject, view, obj);
    }

    /** Kind 1: the anchor view of {@code target} was laid out anew: the tracker collects its web views again and tracks them. */
    static final class LayoutChangeListener implements View.OnLayoutChangeListener {
        final int kind;
        final WebViewAdTracker tracker;
        final Object target;

        LayoutChangeListener(int kind, WebViewAdTracker tracker, Object target) {
            this.kind = kind;
            this.tracker = tracker;
            this.target = target;
        }

        @Override
        public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
            ArrayList views = new ArrayList();
            this.tracker.collectViews(views, this.target);
            // A layout pass that finds no views leaves the existing tracking as it was.
            if (!views.isEmpty()) {
                this.tracker.addViews(views, this.target);
            }
        }
    }
}
