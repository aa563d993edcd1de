/*
 * Holds process-wide static state: a Handler bound to the main Looper, a shared HashMap, and a
 * singleton instance of an anonymous subclass that getInstance() returns.
 */
package com.zaldavik.drama;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Timer;
import java.util.concurrent.ConcurrentHashMap;

public abstract class SharedState {
    /**
     * Created when the class loads, so any thread that first touches this class gets a Handler
     * that posts to the main thread.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static final HashMap entries = new HashMap();

    static {
        new ConcurrentHashMap();
        Runtime.getRuntime().availableProcessors();
        new Timer();
    }

    private static final SharedState instance = new SharedState() {
    };

    public static SharedState getInstance() {
        return instance;
    }

    /** Refreshes the shared state: nothing is known to refresh here. */
    public void refresh() {
    }
}
