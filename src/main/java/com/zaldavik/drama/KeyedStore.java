/*
 * Looks up values by key in a map held in a volatile field. The map starts empty, so find returns
 * null for every key while it stays empty.
 */
package com.zaldavik.drama;

import java.util.Map;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlin.collections.MapsKt;

public final class KeyedStore {
    private volatile Object current = MapsKt.emptyMap();

    static {
        AtomicReferenceFieldUpdater.newUpdater(KeyedStore.class, Object.class, "current");
    }

    public Object find(DramaShareAdCallbacks key) {
        // The volatile read gives each call the latest map reference.
        Map map = (Map) current;
        return map.get(key);
    }
}
