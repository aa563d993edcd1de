/*
 * Empties one of the three maps held by an EventParams and tears down each removed entry, with
 * kind choosing the map. Kind 0 means extras, 1 means tracking, and any other value means
 * eventsById. Each branch copies the values into a list and clears the map before the teardown
 * loop, so teardown never iterates the live map.
 */
package com.zaldavik.drama;

import java.util.ArrayList;

public final class CacheClearTask extends SafeRunnable {

    public final int kind;
    public final EventParams cache;

    public CacheClearTask(EventParams cache, int kind) {
        this.kind = kind;
        this.cache = cache;
    }

    @Override
    public final void runTask() {
        // Only 0 and 1 are matched; every other value, negative ones included, takes the
        // eventsById branch.
        switch (kind) {
            case 0: {
                EventParams cache = this.cache;
                // By the time release runs, the map is already empty. A value that is not a
                // ViewTracker throws ClassCastException, and entries after it are skipped even
                // though the map was cleared.
                ArrayList<Object> list = new ArrayList<>(cache.extras.values());
                cache.extras.clear();
                int size = list.size();
                int i = 0;
                while (i < size) {
                    ViewTracker tracker = (ViewTracker) list.get(i);
                    ++i;
                    tracker.release();
                }
                break;
            }
            case 1: {
                EventParams cache = this.cache;
                ArrayList<Object> list = new ArrayList<>(cache.tracking.values());
                cache.tracking.clear();
                int size = list.size();
                int i = 0;
                while (i < size) {
                    WebViewTracker tracker = (WebViewTracker) list.get(i);
                    ++i;
                    // The tracker's pipeline reference is dropped before the tracker is
                    // unregistered from the ViewRegistry singleton.
                    tracker.pipeline = null;
                    ViewRegistry.getInstance().removeListener(tracker);
                }
                break;
            }
            default: {
                EventParams cache = this.cache;
                ArrayList<Object> list = new ArrayList<>(cache.eventsById.values());
                cache.eventsById.clear();
                int size = list.size();
                int i = 0;
                while (i < size) {
                    TrackedEvent event = (TrackedEvent) list.get(i);
                    ++i;
                    event.target = null;
                    event.owner = null;
                    // Locking the registry for each event makes every removal from its shared
                    // events collection exclusive with other code that synchronizes on the same
                    // registry.
                    TrackedEventRegistry registry = TrackedEventRegistry.getInstance();
                    synchronized (registry) {
                        registry.events.remove(event);
                    }
                }
                break;
            }
        }
    }
}
