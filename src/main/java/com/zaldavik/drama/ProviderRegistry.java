/*
 * Holds the collaborators for one set of endpoints: a SharedPrefsCache on the given context, a new
 * EventLog, a read-only copy of the endpoint list and a single-thread executor. Alongside these
 * sits a class-wide, read-only priorityMap that maps four decoded keys to priority 1 or 2.
 */
package com.zaldavik.drama;

import android.content.Context;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ProviderRegistry {

    public static final Map priorityMap;

    static {
        HashMap map = new HashMap();
        map.put(StringFog.decrypt("", ""), 1);
        map.put(StringFog.decrypt("", ""), 2);
        map.put(StringFog.decrypt("", ""), 1);
        map.put(StringFog.decrypt("", ""), 2);
        // If two decoded keys are equal, the later put wins, so the map can hold fewer than four
        // entries.
        priorityMap = Collections.unmodifiableMap(map);
    }

    public final Context appContext;
    public final SharedPrefsCache trackerStore;
    public final EventLog eventLog;
    public final List endpoints;
    public final ExecutorService executor;

    public ProviderRegistry(Context context, List endpoints) {
        SharedPrefsCache store = new SharedPrefsCache(context);
        EventLog log = new EventLog();
        this.appContext = context;
        this.trackerStore = store;
        this.eventLog = log;
        // The list is copied before being wrapped, so later changes to the caller's list are not
        // seen here and this list cannot be modified.
        this.endpoints = Collections.unmodifiableList(new ArrayList(endpoints));
        // One worker thread runs submitted tasks one at a time, in submission order.
        this.executor = Executors.newSingleThreadExecutor();
    }
}
