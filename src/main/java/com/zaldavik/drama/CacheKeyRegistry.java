/*
 * Records which enabled keys have been seen and stops emitting events once one reports enabled.
 * enqueueEvent records a key under the shared lock and builds a PageLoadEvent whose readiness flag
 * says whether every enabled key is now active. It then dispatches that event outside the lock.
 * refreshActiveKeys adds the placements of live entries in the tracked bucket to activeKeys. The
 * static fields are the shared state, so enabledKeys must be assigned before any key can be
 * recorded.
 */
package com.zaldavik.drama;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.LinkedHashSet;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;

public final class CacheKeyRegistry {
    /**
     * Set under lock when an event reports enabled; after that, enqueueEvent records and
     * dispatches nothing.
     */
    public static volatile boolean done;
    /**
     * Replaced as a whole rather than mutated, hence volatile; it starts empty, so nothing is
     * recorded until it is assigned.
     */
    public static volatile Set enabledKeys = SetsKt.emptySet();
    /**
     * Enabled keys seen so far, in insertion order; a repeated key adds nothing.
     */
    public static final LinkedHashSet activeKeys = new LinkedHashSet();
    public static final Object lock = new Object();
    public static final CacheKeyRegistry INSTANCE = new CacheKeyRegistry();

    public static final void enqueueEvent(String key, Float confidence2) {
        PageLoadEvent e;
        synchronized (lock) {
            boolean contains = enabledKeys.contains(key);
            e = null;
            // A key outside enabledKeys, or any key after done, yields no event. Example: with
            // enabled {a, b}, key a gives ready false and then key b gives ready true.
            if (contains && !done) {
                activeKeys.add(key);
                boolean ready = isReady();
                PageLoadEvent pageLoadEvent = new PageLoadEvent(key, confidence2, ready);
                e = pageLoadEvent;
                // Stop reporting once every enabled key has been seen.
                if (e.getEnabled()) {
                    done = true;
                }
            }
        }
        if (e == null) {
            return;
        }

        // Dispatch runs after the synchronized block, so listeners never run while holding lock.
        EventDispatcher.dispatch(e);
    }

    public static boolean isReady() {
        byte[] empty = new byte[0];
        byte[] key = RegistryByteKeys.key;
        StringDecoder.xorDecode(empty, RegistryByteKeys.key);
        // An empty enabled set never counts as ready, even though containsAll of an empty set
        // would be true.
        return !enabledKeys.isEmpty() && activeKeys.containsAll(enabledKeys);
    }

    public final void refreshActiveKeys() {
        ItemRegistry registry = ItemRegistry.instance;
        PageCache bucket = ItemRegistry.getBucket(AdType.TRACKED);
        List entries;
        Set cacheSet;
        // A missing bucket or a null entry list leaves cacheSet null, which is treated as empty
        // below.
        if (bucket != null && (entries = bucket.getLiveEntries()) != null) {
            Iterable entryIterable = (Iterable) entries;
            ArrayList placements = new ArrayList(CollectionsKt.collectionSizeOrDefault(entryIterable, 10));
            for (AdHolder holder : (Iterable<AdHolder>) entryIterable) {
                placements.add(holder.getPlacement());
            }
            cacheSet = CollectionsKt.toSet(placements);
        } else {
            cacheSet = null;
        }

        if (cacheSet == null) {
            cacheSet = SetsKt.emptySet();
        }

        // Only placements that are also enabled are added, and keys already recorded are never
        // removed here.
        activeKeys.addAll(CollectionsKt.intersect((Iterable) cacheSet, (Iterable) enabledKeys));
    }
}
