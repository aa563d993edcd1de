/*
 * Fans out start, stop and destroy callbacks to a set of listeners held only weakly, so a listener
 * with no other references can be garbage-collected and then drops out of the set.
 */
package com.zaldavik.drama;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public final class LifecycleObserverSet implements LifecycleListener {
    /**
     * Backed by a WeakHashMap, so membership does not keep a listener alive; the set is not
     * synchronized.
     */
    public final Set<LifecycleListener> observers = Collections.newSetFromMap(new WeakHashMap<LifecycleListener, Boolean>());

    @Override
    public void onStart() {
        // Loops over the collection returned by HashCodeUtils.getSnapshot rather than over the
        // live weak set.
        for (LifecycleListener observer : HashCodeUtils.getSnapshot(observers)) {
            observer.onStart();
        }
    }

    @Override
    public void onStop() {
        for (LifecycleListener observer : HashCodeUtils.getSnapshot(observers)) {
            observer.onStop();
        }
    }

    @Override
    public void onDestroy() {
        for (LifecycleListener observer : HashCodeUtils.getSnapshot(observers)) {
            observer.onDestroy();
        }
    }
}
