/*
 * Watches views as they attach and detach, finds a descendant of a configured class, and reports
 * each one found once to the WebView tracking base class. applySettings reads the target class
 * name and a fallback class-name prefix from JSON and registers this object with ViewRegistry. If
 * the target is not there yet, a layout listener on the first descendant matching the prefix
 * retries the search until it appears. Reported views sit in a weak map so that detach can report
 * them again.
 */
package com.zaldavik.drama;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.WeakHashMap;

import org.json.JSONObject;

public final class WebViewTracker extends WebViewAdTracker implements ViewListener, View.OnLayoutChangeListener {
    public static final String TAG = StringFog.decrypt("", "");
    /**
     * Set only when Class.forName succeeds; registration with ViewRegistry happens only after
     * that.
     */
    public Class targetClass;
    /**
     * Keys are views that were reported and not yet detached. Weak keys mean the map does not keep
     * a view alive.
     */
    public final WeakHashMap trackedViews = new WeakHashMap<>();
    /**
     * The parsed configuration read by this class; applySettings also stores it in the inherited
     * settings field.
     */
    public DramaConfig settings2 = new DramaConfig();

    /**
     * Depth-first pre-order search: each child is tested before its subtree and before later
     * siblings, and the root is never tested. isAssignableFrom means subclasses match too. Returns
     * null when nothing matches or the view is not a ViewGroup.
     */
    public static View findViewByClass(View view, Class cls) {
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                View childAt = viewGroup.getChildAt(i);
                if (cls.isAssignableFrom(childAt.getClass())) {
                    return childAt;
                }
                View viewFindViewByClass = findViewByClass(childAt, cls);
                if (viewFindViewByClass != null) {
                    return viewFindViewByClass;
                }
            }
        }
        return null;
    }

    /**
     * Same traversal, but matching the fully qualified class name by prefix, so "a.b" matches
     * a.b.C and also a.bx.D.
     */
    public static View findViewByClassName(View view, String str) {
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                View childAt = viewGroup.getChildAt(i);
                if (childAt.getClass().getName().startsWith(str)) {
                    return childAt;
                }
                View viewFindViewByClassName = findViewByClassName(childAt, str);
                if (viewFindViewByClassName != null) {
                    return viewFindViewByClassName;
                }
            }
        }
        return null;
    }

    /**
     * Replaces both settings references with a DramaConfig built from the JSON; its subtitle field
     * is used as the target class name.
     */
    public final void applySettings(JSONObject jSONObject) {
        DramaConfig overridable = new DramaConfig(jSONObject);
        DramaConfig dramaConfig = overridable;
        this.settings = overridable;
        this.settings2 = overridable;
        try {
            this.targetClass = Class.forName(dramaConfig.subtitle);
            ViewRegistry.getInstance().addListener(this);
        } catch (ClassNotFoundException e) {
            StringFog.decrypt("", "");
            StringFog.decrypt("", "");
            e.getLocalizedMessage();
            Logger4.log(TAG);
        }
    }

    @Override
    public final void collectViews(ArrayList arrayList, Object obj) {
        // Lets ViewFinder gather WebView children of the view into the list, using the label and
        // extras settings.
        ViewFinder.collectChildViews((View) obj, WebView.class, this.settings2.label, true, false, null, this.settings2.extras, arrayList);
    }

    /**
     * This object itself serves as the BridgeHandler.
     */
    @Override
    public final BridgeHandler createOptions() { return this; }

    @Override
    public final TrackerState createState() {
        return new TrackerState(1);
    }

    @Override
    public final View findAnchorView(Object obj) {
        // The anchor is the object itself, so callers must pass a View.
        return (View) obj;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        try {
            // Runs again on each layout of the prefix-matched view, because the target may be
            // created later.
            View viewFindViewByClass = findViewByClass(view, this.targetClass);
            if (viewFindViewByClass != null) {
                if (!trackedViews.containsKey(viewFindViewByClass)) {
                    trackedViews.put(viewFindViewByClass, Boolean.TRUE);
                    // Reports the view under its hashCode in hex, so 255 becomes "ff", with an
                    // empty JSON payload.
                    notifyWebViewPlayback(Integer.toHexString(viewFindViewByClass.hashCode()), new JSONObject(), viewFindViewByClass);
                }
                // The listener is removed once the target exists, whether just reported or already
                // tracked, which ends the retries.
                view.removeOnLayoutChangeListener(this);
            }
        } catch (Throwable th) {
            ErrorLogger.logThrowable(TAG, StringFog.decrypt("", ""), th, false);
        }
    }

    @Override
    public final void onViewAttached(View view) {
        View viewFindViewByClass = findViewByClass(view, this.targetClass);
        if (viewFindViewByClass != null) {
            if (!trackedViews.containsKey(viewFindViewByClass)) {
                trackedViews.put(viewFindViewByClass, Boolean.TRUE);
                notifyWebViewPlayback(Integer.toHexString(viewFindViewByClass.hashCode()), new JSONObject(), viewFindViewByClass);
            }
            // When a target is found the prefix fallback is skipped, even if that target was
            // already tracked.
            return;
        }
        // The fallback runs only when description is non-null and non-empty.
        if (!TextUtils.isEmpty(this.settings2.description)) {
            View viewFindViewByClassName = findViewByClassName(view, this.settings2.description);
            if (viewFindViewByClassName != null) {
                // onLayoutChange then repeats the target search after each layout of this view.
                viewFindViewByClassName.addOnLayoutChangeListener(this);
            }
        }
    }

    @Override
    public final void onViewDetached(View view) {
        View viewFindViewByClass = findViewByClass(view, this.targetClass);
        // remove both checks and clears the tracked entry, so a second detach reports nothing.
        // Note that the detached root, not the found descendant, goes to reportView.
        if (viewFindViewByClass != null && trackedViews.remove(viewFindViewByClass) != null) {
            reportView(view);
        }
    }

    /**
     * applySettings runs inside the constructor, so registration with ViewRegistry happens before
     * the constructor returns.
     */
    public WebViewTracker(JSONObject jSONObject) {
        super(null);
        applySettings(jSONObject);
    }
}
