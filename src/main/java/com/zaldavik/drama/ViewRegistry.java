package com.zaldavik.drama;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;

/**
 * Registry of views added to a window manager, keyed by string; and the process-wide registry of
 * {@link ViewListener}s that are fed the view lists collected by {@link ViewHolderHost}.
 */
public final class ViewRegistry {
    // Registered views by key
    public static final LinkedHashMap views = new LinkedHashMap<>();
    public static ViewRegistry instance;
    // Read by the click-listener scan (DispatchRunnable3's default kind); nothing fills it
    public static final HashSet pending = new HashSet<>();
    public final ArrayList resumedItems = new ArrayList<>();
    public final ArrayList startedItems = new ArrayList<>();
    public final ViewHolderHost listener = new ViewHolderHost(this);

    static {
        StringFog.decrypt("", "");
    }

    /**
     * Removes a view from its window manager and from the registry.
     * Failures of the removal are caught.
     * 
     * @param key Key identifying the view
     */
    public static void removeView(String key) {
        // Remove view info from registry
        AttachedViewInfo info = (AttachedViewInfo) views.remove(key);
        if (info != null) {
            Object result;
            try {
                Result.Companion companion = Result.Companion;
                // Remove view from WindowManager
                info.windowManager.removeView(info.view);
                result = Unit.INSTANCE;
            } catch (Throwable th) {
                Result.Companion companion2 = Result.Companion;
                result = ResultKt.createFailure(th);
            }
        }
    }

    public static synchronized ViewRegistry getInstance() {
        if (instance == null) {
            instance = new ViewRegistry();
        }
        return instance;
    }

    /**
     * Registers a listener, posts a {@link ViewTracker} task with mode 1, then posts a task that
     * hands the new listener over.
     */
    public final void addListener(ViewListener viewListener) {
        synchronized (this) {
            this.startedItems.add(viewListener);
        }
        ViewTracker tracker = ViewTracker.shared();
        ViewHolderHost host = this.listener;
        tracker.getClass();
        ThreadHelper.runOffMainThread(new ViewTrackerTask(tracker, host, 1));

        ThreadHelper.runOffMainThread(new ViewHolderWrapper(21, this, viewListener));
    }

    /**
     * Removes a listener; once none remain, posts a {@link ViewTracker} task with mode 0.
     */
    public final void removeListener(ViewListener viewListener) {
        synchronized (this) {
            this.startedItems.remove(viewListener);
            if (this.startedItems.size() == 0) {
                ViewTracker tracker = ViewTracker.shared();
                ViewHolderHost host = this.listener;
                tracker.getClass();
                ThreadHelper.runOffMainThread(new ViewTrackerTask(tracker, host, 0));
            }
        }
    }
}
